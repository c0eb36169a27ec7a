// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the speed condition page to the same ids and field names as the rotating-speed binding,
 * only in a different order. The charts and summary texts come first, then the start-time label,
 * end-time label and query button, which all forward clicks to onViewClicked(View). Lookup order
 * only decides which missing id is reported first.
 */
public class FuelWorkConditionSpeedFragment_ViewBinding<T extends FuelWorkConditionSpeedFragment> implements Unbinder {
  protected T target;

  private View view2131427475;

  private View view2131427477;

  private View view2131427480;

  @UiThread
  public FuelWorkConditionSpeedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType stops the constructor with an IllegalStateException if the id is
    // absent or holds another widget type, leaving the later fields unbound.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.pieChart1 = Utils.findRequiredViewAsType(source, R.id.pieChart_1, "field 'pieChart1'", PieChart.class);
    target.pieChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart_2, "field 'pieChart2'", PieChart.class);
    target.pieChart3 = Utils.findRequiredViewAsType(source, R.id.pieChart_3, "field 'pieChart3'", PieChart.class);
    target.pieChart4 = Utils.findRequiredViewAsType(source, R.id.pieChart_4, "field 'pieChart4'", PieChart.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.llPie = Utils.findRequiredViewAsType(source, R.id.ll_pie, "field 'llPie'", LinearLayout.class);
    target.tvOverallFuelConsumption = Utils.findRequiredViewAsType(source, R.id.tv_overall_fuel_consumption, "field 'tvOverallFuelConsumption'", TextView.class);
    target.tvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    // The start-time TextView itself is the click target, so the fragment's handler receives this
    // label as its argument.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131427475 = view;
    // Debounced forwarding ignores a repeat click that arrives before the first is processed, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131427477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The query button shares the handler with the two time labels and must be told apart by view
    // id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'onViewClicked'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", Button.class);
    view2131427480 = view;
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
    // Guards against a repeat call; target becomes null only at the end of a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barChart = null;
    target.pieChart1 = null;
    target.pieChart2 = null;
    target.pieChart3 = null;
    target.pieChart4 = null;
    target.rlBar = null;
    target.llPie = null;
    target.tvOverallFuelConsumption = null;
    target.tvTotalMileage = null;
    target.tvTotalTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.query = null;

    // Listener removal goes through the saved views, which are separate references and so still
    // work after the fields above have been cleared.
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131427477.setOnClickListener(null);
    view2131427477 = null;
    view2131427480.setOnClickListener(null);
    view2131427480 = null;

    this.target = null;
  }
}
