/*
 * Connects the fragment's annotated view fields to views in an inflated layout and later releases
 * them. The constructor looks up each id in the source view, checks its type and assigns it to the
 * matching field of the target. unbind sets every one of those fields back to null and then drops
 * the target, so it can run only once per binding. The fragment gets this binder from
 * ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.raltaro.dfcv.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BehavioralTendencyFragment_ViewBinding<T extends BehavioralTendencyFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public BehavioralTendencyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if
        // the id is missing from source or the view has another type. A layout without one of
        // these ids therefore fails at bind time, not on first use.
        target.tbToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_title, "field 'tbToolbarTitle'", TextView.class);
        target.tbToolbarRight = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_right, "field 'tbToolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.button11 = Utils.findRequiredViewAsType(source, R.id.button1_1, "field 'button11'",RadioButton.class);
        target.button12 = Utils.findRequiredViewAsType(source, R.id.button1_2, "field 'button12'",RadioButton.class);
        target.button13 = Utils.findRequiredViewAsType(source, R.id.button1_3, "field 'button13'",RadioButton.class);
        target.button14 = Utils.findRequiredViewAsType(source, R.id.button1_4, "field 'button14'",RadioButton.class);
        target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'",SegmentedGroup.class);
        target.button21 = Utils.findRequiredViewAsType(source, R.id.button2_1, "field 'button21'", RadioButton.class);
        target.button22 = Utils.findRequiredViewAsType(source, R.id.button2_2, "field 'button22'", RadioButton.class);
        target.button23 = Utils.findRequiredViewAsType(source, R.id.button2_3, "field 'button23'", RadioButton.class);
        target.button24 = Utils.findRequiredViewAsType(source, R.id.button2_4, "field 'button24'", RadioButton.class);
        target.segmented2 = Utils.findRequiredViewAsType(source, R.id.segmented2, "field 'segmented2'",SegmentedGroup.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        target.tvLpn = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'tvLpn'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, fragment code that runs later must check for null, as requestDriverData2
        // does with tvLpn.
        target.tbToolbarTitle = null;
        target.tbToolbarRight = null;
        target.toolbar = null;
        target.lineChart = null;
        target.button11 = null;
        target.button12 = null;
        target.button13 = null;
        target.button14 = null;
        target.segmented = null;
        target.button21 = null;
        target.button22 = null;
        target.button23 = null;
        target.button24 = null;
        target.segmented2 = null;
        target.barChart = null;
        target.tvLpn = null;
        target.tvTeam = null;

        // Cleared last, so the guard above catches any later call.
        this.target = null;
    }
}
