// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for MyTabFragment: binds thirteen views into the fragment and hooks five
 * clickable views (the exit button, the rl_account layout, and the my-car, change-password and
 * change-tel texts) to one onViewClicked(View) handler. unbind() nulls the fields and detaches the
 * listeners.
 */
public class MyTabFragment_ViewBinding<T extends MyTabFragment> implements Unbinder {
  protected T target;

  /**
   * Five stored views, one per click target, in binding order: exit button, account row, my car,
   * change password, change tel.
   */
  private View view2131427498;

  private View view2131427488;

  private View view2131427494;

  private View view2131427495;

  private View view2131427496;

  @UiThread
  public MyTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    // For each clickable widget the steps are: find the plain view, cast it into the field,
    // remember it, then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.bt_exit_account, "field 'btExitAccount' and method 'onViewClicked'");
    target.btExitAccount = Utils.castView(view, R.id.bt_exit_account, "field 'btExitAccount'", Button.class);
    view2131427498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // rl_account is bound as a RelativeLayout yet is clickable too; any view type can carry the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
    target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    view2131427488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAccount, tvTrueName and tvCompany are bound only as fields; this class gives them no
    // listener.
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_car, "field 'tvMyCar' and method 'onViewClicked'");
    target.tvMyCar = Utils.castView(view, R.id.tv_my_car, "field 'tvMyCar'", TextView.class);
    view2131427494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "field 'tvChangePwd' and method 'onViewClicked'");
    target.tvChangePwd = Utils.castView(view, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    view2131427495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionNumber'", TextView.class);
    // tv_change_tel is bound for the method only: the fragment gets no field for it, so the stored
    // view is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.tv_change_tel, "method 'onViewClicked'");
    view2131427496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The thirteen fields are nulled first; tv_change_tel has no field, so it appears only in the
    // listener cleanup below.
    target.toolbar = null;
    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.tvNoLogin = null;
    target.btExitAccount = null;
    target.logo = null;
    target.rlAccount = null;
    target.llAccount = null;
    target.tvTrueName = null;
    target.tvCompany = null;
    target.tvMyCar = null;
    target.tvChangePwd = null;
    target.tvVersionNumber = null;

    // Each stored view drops its listener before its reference is cleared, so none of the five
    // widgets can call onViewClicked after unbinding.
    view2131427498.setOnClickListener(null);
    view2131427498 = null;
    view2131427488.setOnClickListener(null);
    view2131427488 = null;
    view2131427494.setOnClickListener(null);
    view2131427494 = null;
    view2131427495.setOnClickListener(null);
    view2131427495 = null;
    view2131427496.setOnClickListener(null);
    view2131427496 = null;

    // Clearing target last makes any second unbind() throw at the guard above.
    this.target = null;
  }
}
