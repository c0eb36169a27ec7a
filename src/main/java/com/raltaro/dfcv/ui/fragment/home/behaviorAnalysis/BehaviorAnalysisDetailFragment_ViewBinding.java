/*
 * Connects a BehaviorAnalysisDetailFragment to its inflated layout. The constructor finds fifteen
 * views by id in the source view and writes each one into the fragment field of the same name, and
 * unbind sets those same fields back to null. ButterKnife.bind in the fragment's onCreateView
 * creates this binding before the chart and lists are filled, and the fragment's onDestroyView
 * calls unbind through the returned Unbinder.
 */
package com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.ui.view.WrapContentListView;

public class BehaviorAnalysisDetailFragment_ViewBinding<T extends BehaviorAnalysisDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BehaviorAnalysisDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws at bind time
        // with a message naming the field, instead of leaving a null for later code to hit.
        target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
        target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The chart and the four list views must be RadarChart and WrapContentListView (or
        // subclasses) in the layout, because the type check uses these classes.
        target.radarChart = Utils.findRequiredViewAsType(source, R.id.radar_chart, "field 'radarChart'", RadarChart.class);
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv_1, "field 'lv1'", WrapContentListView.class);
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv_2, "field 'lv2'", WrapContentListView.class);
        target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv_3, "field 'lv3'", WrapContentListView.class);
        target.lv4 = Utils.findRequiredViewAsType(source, R.id.lv_4, "field 'lv4'", WrapContentListView.class);
        target.tvSafeValue = Utils.findRequiredViewAsType(source, R.id.tv_safe_value, "field 'tvSafeValue'", TextView.class);
        target.tvEcoValue = Utils.findRequiredViewAsType(source, R.id.tv_eco_value, "field 'tvEcoValue'", TextView.class);
        target.tvMtValue = Utils.findRequiredViewAsType(source, R.id.tv_mt_value, "field 'tvMtValue'", TextView.class);
        target.tvCivValue = Utils.findRequiredViewAsType(source, R.id.tv_civ_value, "field 'tvCivValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbToolbarTitle = null;
        target.tbToolbarRight = null;
        target.toolbar = null;
        target.tvScore = null;
        target.tvType = null;
        target.tvContent = null;
        target.radarChart = null;
        target.lv1 = null;
        target.lv2 = null;
        target.lv3 = null;
        target.lv4 = null;
        target.tvSafeValue = null;
        target.tvEcoValue = null;
        target.tvMtValue = null;
        target.tvCivValue = null;

        // Releases the fragment so this binding no longer references it.
        this.target = null;
    }
}
