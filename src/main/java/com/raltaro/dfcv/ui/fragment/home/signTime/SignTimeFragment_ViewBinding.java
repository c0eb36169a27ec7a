// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home.signTime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for SignTimeFragment: binds the toolbar, title, right text, time and result
 * text views, and routes clicks on the time view to the fragment's onClicked(View).
 */
public class SignTimeFragment_ViewBinding<T extends SignTimeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view apart from target.tvTime, so unbind() can still detach the listener
   * after the fragment field is nulled.
   */
  private View view2131427487;

  @UiThread
  public SignTimeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    // The plain View is fetched first and then cast, because the same object serves both as the
    // tvTime field and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_sign_time, "field 'tvTime' and method 'onClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_sign_time, "field 'tvTime'", TextView.class);
    view2131427487 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before it re-enables itself on
    // the main thread, so a quick double tap gives one onClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_sign_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.tvTime = null;
    target.tvResult = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound fragment.
    view2131427487.setOnClickListener(null);
    view2131427487 = null;

    this.target = null;
  }
}
