// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for HomeTabFragment. The constructor copies views from the inflated layout
 * into the fragment's fields and wires the right toolbar item to onViewClicked. unbind undoes both
 * and may run only once.
 */
public class HomeTabFragment_ViewBinding<T extends HomeTabFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target field has been
   * cleared.
   */
  private View view2131427501;

  @UiThread
  public HomeTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the layout lacks
    // the id or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", ScrollView.class);
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_toolbar_right, "field 'tbToolbarRight' and method 'onViewClicked'");
    target.tbToolbarRight = Utils.castView(view, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    view2131427501 = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.slv = null;
    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.mToolbar = null;
    target.convenientBanner = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131427501.setOnClickListener(null);
    view2131427501 = null;

    this.target = null;
  }
}
