/*
 * Binds the fragment's views for ButterKnife: the constructor finds each required view by id in
 * the inflated layout, casts it, and stores it in the fragment's field. The replay button also
 * gets a debouncing click listener that calls onViewClicked. unbind reverses this by nulling every
 * field and removing the listener, and a second call fails with IllegalStateException.
 */
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.raltaro.dfcv.R;

public class FuleConsumptionDetailFragment_ViewBinding<T extends FuleConsumptionDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View btnReplayView;

  @UiThread
  public FuleConsumptionDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.fule_detail_mapView, "field 'mapView'", MapView.class);
    target.tvFuleSpeed = Utils.findRequiredViewAsType(source, R.id.tv_fule_speed, "field 'tvFuleSpeed'", TextView.class);
    target.tvFuleKm = Utils.findRequiredViewAsType(source, R.id.tv_fule_km, "field 'tvFuleKm'", TextView.class);
    // The button is found once and used both as the field and as the click target, so the error
    // text names both.
    View view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onViewClicked'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    btnReplayView = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards it to the fragment's
    // replay toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.fule_detail_long, "field 'tvLong'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.fule_detail_consume, "field 'tvConsume'", TextView.class);
    target.tvMile = Utils.findRequiredViewAsType(source, R.id.fule_detail_mile, "field 'tvMile'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_fule_detail_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_fule_detail_endTime, "field 'tvEndTime'", TextView.class);
    target.processBar = Utils.findRequiredViewAsType(source, R.id.sb_fule_detail, "field 'processBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.toolbar = null;
    target.mapView = null;
    target.tvFuleSpeed = null;
    target.tvFuleKm = null;
    target.btnReplay = null;
    target.tvLong = null;
    target.tvConsume = null;
    target.tvMile = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.processBar = null;

    // Clearing the listener stops it from holding on to the fragment.
    btnReplayView.setOnClickListener(null);
    btnReplayView = null;

    // Marks the bindings as cleared, so a repeated unbind throws.
    this.target = null;
  }
}
