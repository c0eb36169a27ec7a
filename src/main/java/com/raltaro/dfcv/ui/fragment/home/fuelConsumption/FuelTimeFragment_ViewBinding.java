// Generated code from Butter Knife. Do not modify!
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FuelTimeFragment's six fields to its layout. Clicks on the start-time, end-time and search
 * rows go to onViewClicked(View), which receives the clicked row and must branch on its id. The
 * three row views are stored so unbind can detach their listeners.
 */
public class FuelTimeFragment_ViewBinding<T extends FuelTimeFragment> implements Unbinder {
  protected T target;

  private View view2131427474;

  private View view2131427476;

  private View view2131427478;

  @UiThread
  public FuelTimeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list is looked up by fuel_time_list; a layout without that id, or with another widget
    // type there, makes this constructor throw.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fuel_time_list, "field 'mListView'", PullToRefreshListView.class);
    // The row receives the click, not the tvStartTime label bound below; that label is bound only
    // as a TextView for showing the time.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    view2131427474 = view;
    // All three rows share the same debounced forwarding to onViewClicked, so a fast double tap on
    // a row triggers it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view2131427476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131427478 = view;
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
    // Throws when unbind has already run, because target is nulled at the end of a completed
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.rlStartTime = null;
    target.tvStartTime = null;
    target.rlEndTime = null;
    target.tvEndTime = null;
    target.rlSearch = null;

    // Each row's listener is detached so it no longer references the fragment once the view is
    // torn down.
    view2131427474.setOnClickListener(null);
    view2131427474 = null;
    view2131427476.setOnClickListener(null);
    view2131427476 = null;
    view2131427478.setOnClickListener(null);
    view2131427478 = null;

    this.target = null;
  }
}
