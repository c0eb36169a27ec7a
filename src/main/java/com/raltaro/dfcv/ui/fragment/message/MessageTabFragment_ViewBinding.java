// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for MessageTabFragment: binds the title, right text, toolbar and
 * pull-to-refresh list fields, and makes the right-hand toolbar text call onViewClicked() when
 * tapped.
 */
public class MessageTabFragment_ViewBinding<T extends MessageTabFragment> implements Unbinder {
  protected T target;

  /**
   * The right-hand text view, kept so unbind() can remove its click listener after the field is
   * nulled.
   */
  private View view2131427475;

  @UiThread
  public MessageTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_toolbar_right, "field 'tbToolbarRight' and method 'onViewClicked'");
    target.tbToolbarRight = Utils.castView(view, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    view2131427475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked(), so the fragment's handler is not told which view
        // was tapped.
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // message_list must be a PullToRefreshListView, not a plain ListView, or the cast fails and
    // binding throws.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.toolbar = null;
    target.mListView = null;

    // The listener is detached before the view is dropped, so taps after unbinding no longer reach
    // the fragment.
    view2131427475.setOnClickListener(null);
    view2131427475 = null;

    this.target = null;
  }
}
