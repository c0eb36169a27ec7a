/*
 * Binds the about-us fragment's toolbar title, toolbar right text, toolbar and two text views from
 * an inflated view, and clears them again. The constructor fills the target's fields and unbind()
 * nulls them, so unbind() may be called only once after construction.
 */
package com.raltaro.dfcv.ui.fragment.me.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.dfcv.R;

public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class; the quoted field name appears in that error.
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.tvWangzhi = Utils.findRequiredViewAsType(source, R.id.tv_wangzhi, "field 'tvWangzhi'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.toolbar = null;
    target.tvBanben = null;
    target.tvWangzhi = null;

    this.target = null;
  }
}
