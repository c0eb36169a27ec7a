// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home.positionMonitoring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.amap.api.maps2d.MapView;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for PositionMonitoringFragment: the constructor fills the fragment's
 * toolbar, title, right-hand text and map view fields from the inflated layout, and unbind()
 * clears them again.
 */
public class PositionMonitoringFragment_ViewBinding<T extends PositionMonitoringFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PositionMonitoringFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, so the constructor
    // stops and later fields stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
    target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() on the same binding fails here, because the final step of the first call
    // sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tbToolbarTitle = null;
    target.tbToolbarRight = null;
    target.mMapView = null;

    this.target = null;
  }
}
