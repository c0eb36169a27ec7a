/*
 * Connects a ViolationQueryFragment to its layout and later releases it. The constructor finds
 * eleven required views in source and writes them into the target's fields. It then gives six
 * clickable views a debouncing listener that forwards every tap to target.clickId, and keeps those
 * six in private fields. unbind reverses this: it nulls the target's view fields, detaches the six
 * listeners and clears target, so the binding can be released only once. Both run on the UI
 * thread.
 */
package com.raltaro.dfcv.ui.fragment.home.violationQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.dfcv.R;

public class ViolationQueryFragment_ViewBinding<T extends ViolationQueryFragment> implements Unbinder {
  /**
   * The bound fragment. It is set once in the constructor and nulled at the end of unbind, which
   * is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the five view fields below play the
   * same role for the other clickable views.
   */
  private View view2131230866;

  private View view2131230861;

  private View view2131230860;

  private View view2131230987;

  private View view2131230760;

  private View view2131230864;

  @UiThread
  public ViolationQueryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etLpn = Utils.findRequiredViewAsType(source, R.id.et_violation_lpn, "field 'etLpn'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_violation_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_violation_city, "field 'tvCity'", TextView.class);
    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.tv_violation_short_name, "field 'tvShortName'", TextView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_violation_a, "field 'tvLetter'", TextView.class);
    target.tvHpzl = Utils.findRequiredViewAsType(source, R.id.tv_violation_hpzl, "field 'tvHpzl'", TextView.class);
    target.etClassno = Utils.findRequiredViewAsType(source, R.id.et_violation_classno, "field 'etClassno'", EditText.class);
    target.etEngineno = Utils.findRequiredViewAsType(source, R.id.et_violation_engineno, "field 'etEngineno'", EditText.class);
    // All six clickable views, the query button included, call the same clickId, which has to tell
    // them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.fl_violation_province, "method 'clickId'");
    view2131230866 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double tap
    // does not run clickId twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickId(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_violation_city, "method 'clickId'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickId(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_violation_a, "method 'clickId'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickId(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_violation_short_name, "method 'clickId'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickId(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_violation_query, "method 'clickId'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickId(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_violation_hpzl, "method 'clickId'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickId(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the checks and clearing below work on one reference while
    // this.target is still set.
    T target = this.target;
    // A second unbind fails here, because the first one ended by clearing this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to the views so they are not used or kept after unbinding.
    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.toolbar = null;
    target.etLpn = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvShortName = null;
    target.tvLetter = null;
    target.tvHpzl = null;
    target.etClassno = null;
    target.etEngineno = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the fragment reachable.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;

    this.target = null;
  }
}
