/*
 * Shows the detail of a driving behavior score. newInstance packs a TimeScopeIndicatorsModel and a
 * score type into the arguments, onCreate reads them back, and onCreateView binds the views, sets
 * up the toolbar, then fills a radar chart and four lists from that one model. Every fill step
 * reads getTripScore().getScore() for the four category values (safe, eco, mt, civ) and the
 * overall value, and each list pairs one category score with that category's indicators. All init
 * methods share the model field, so the fragment has to be created through newInstance with a
 * non-null model.
 */
package com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.adapter.BehaviorAnalysisDetailAdapter;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.module.behaviorAnalysis.IndicatorsData;
import com.raltaro.dfcv.module.behaviorAnalysis.TimeScopeIndicatorsModel;
import com.raltaro.dfcv.ui.view.WrapContentListView;

import java.util.ArrayList;
import java.util.List;

public class BehaviorAnalysisDetailFragment extends BaseBackFragment {

    /**
     * Holds the handle returned by ButterKnife.bind so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.radar_chart)
    RadarChart radarChart;
    @BindView(R.id.lv_1)
    WrapContentListView lv1;
    @BindView(R.id.lv_2)
    WrapContentListView lv2;
    @BindView(R.id.lv_3)
    WrapContentListView lv3;
    @BindView(R.id.lv_4)
    WrapContentListView lv4;

    @BindView(R.id.tv_safe_value)
    TextView tvSafeValue;
    @BindView(R.id.tv_eco_value)
    TextView tvEcoValue;
    @BindView(R.id.tv_mt_value)
    TextView tvMtValue;
    @BindView(R.id.tv_civ_value)
    TextView tvCivValue;

    /**
     * Read from the "TSIM" argument in onCreate; it stays null when no arguments are set, and init
     * would then fail on its first dereference.
     */
    private TimeScopeIndicatorsModel timeScopeIndicatorsModel;
    private int type; //type 为0 综合评分 1是阶段评分
    private BehaviorAnalysisDetailAdapter mAdapter1;
    private BehaviorAnalysisDetailAdapter mAdapter2;
    private BehaviorAnalysisDetailAdapter mAdapter3;
    private BehaviorAnalysisDetailAdapter mAdapter4;

    /**
     * The keys "TSIM" and "TYPE" must match the ones read in onCreate; the model travels in the
     * Bundle as a Serializable.
     */
    public static BehaviorAnalysisDetailFragment newInstance(TimeScopeIndicatorsModel timeScopeIndicatorsModel, int tpye) {
        BehaviorAnalysisDetailFragment fragment = new BehaviorAnalysisDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("TSIM", timeScopeIndicatorsModel);
        args.putInt("TYPE", tpye);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            timeScopeIndicatorsModel = (TimeScopeIndicatorsModel) getArguments().getSerializable("TSIM");
            // getInt returns 0 when the key is absent, so a missing type is treated as the
            // overall-score case.
            type = getArguments().getInt("TYPE");
            TLog.e("type ====== " + type);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_behavior_analysis_detail, container, false);
        // Binding has to come before initTitleBar and init, because both write to the bound view
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        init();
        // The inflated view is passed to attachToSwipeBack from BaseBackFragment, and that call's
        // result is what the fragment returns as its view.
        return attachToSwipeBack(view);
    }

    private void initTitleBar() {
        tbToolbarTitle.setText(R.string.behavior_analysis);
        initToolbarNav(toolbar);
    }

    private void init() {
        initRadarChart();
        initTab1();
        initTab2();
        initTab3();
        initTab4();
    }

    private void initRadarChart(){
        // Each category label shows its value followed by the unit character 分 (points); these
        // four TextViews show the same four values that setData plots on the chart.
        tvSafeValue.setText(timeScopeIndicatorsModel.getTripScore().getScore().getSafeValue() + "分");
        tvEcoValue.setText(timeScopeIndicatorsModel.getTripScore().getScore().getEcoValue() + "分");
        tvMtValue.setText(timeScopeIndicatorsModel.getTripScore().getScore().getMtValue() + "分");
        tvCivValue.setText(timeScopeIndicatorsModel.getTripScore().getScore().getCivValue() + "分");

        // The int cast truncates the overall value toward zero, so 87.9 shows as "87";
        // concatenating the empty string turns the int into text.
        tvScore.setText(((int) timeScopeIndicatorsModel.getTripScore().getScore().getOverallValue()) + "");
        // Type 0 labels the score as an overall score and 1 as a stage score; any other value
        // leaves tvType with whatever text the layout gives it.
        if (type == 0) {
            tvType.setText("综合评分");
        } else if (type == 1) {
            tvType.setText("阶段评分");
        }
        // Fixed styling: the description is hidden, web lines are light grey at width 1, and touch
        // rotation is turned off.
        radarChart.getDescription().setEnabled(false);
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.rgb(221, 221, 221));
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.rgb(221, 221, 221));
        radarChart.setWebAlpha(100);
        radarChart.setRotationEnabled(false);
        // Both axes animate for 1400 ms with ease-in-out; the animation plays over the data that
        // setData assigns at the end of this method.
        radarChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setXOffset(0f);
        xAxis.setYOffset(0f);
        // The formatter returns an empty string for every axis position, so no category names are
        // drawn at the spokes; the TextViews set above carry the values instead.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });
        xAxis.setTextColor(Color.WHITE);
        YAxis yAxis = radarChart.getYAxis();
        // The fixed range 0 to 100 with four forced levels gives evenly spaced steps at 0, 33.3,
        // 66.7 and 100; the value labels on this axis are hidden.
        yAxis.setLabelCount(4, true);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setDrawLabels(false);
        Legend l = radarChart.getLegend();
        l.setEnabled(false);

        setData();
    }

    /**
     * Builds new chart data from the model on each call and invalidates the chart so it redraws;
     * the 0 to 100 scale it plots against comes from initRadarChart.
     */
    public void setData() {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        // Entries are plotted in the order civ, eco, mt, safe, so the spoke positions depend on
        // this order, which differs from the safe, eco, mt, civ order of the labels above.
        entries1.add(new RadarEntry(timeScopeIndicatorsModel.getTripScore().getScore().getCivValue()));
        entries1.add(new RadarEntry(timeScopeIndicatorsModel.getTripScore().getScore().getEcoValue()));
        entries1.add(new RadarEntry(timeScopeIndicatorsModel.getTripScore().getScore().getMtValue()));
        entries1.add(new RadarEntry(timeScopeIndicatorsModel.getTripScore().getScore().getSafeValue()));
        // A single filled data set with an empty label; the legend is turned off, so the label is
        // never drawn.
        RadarDataSet set1 = new RadarDataSet(entries1, "");
        set1.setColor(Color.rgb(221, 221, 221));
        set1.setFillColor(Color.rgb(22, 252, 104));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        radarChart.setData(data);
        radarChart.invalidate();
    }

    /**
     * The first row is a header item built from the safety score, with zero and null for the other
     * constructor arguments, followed by the model's safety indicators. getSafeIndicators must not
     * return null, since ArrayList.addAll throws on a null collection.
     */
    private void initTab1() {
        List<IndicatorsData> mDatas = new ArrayList<>();
        mDatas.add(new IndicatorsData(timeScopeIndicatorsModel.getTripScore().getScore().getSafeValue(), 0, null, 0));
        mDatas.addAll(timeScopeIndicatorsModel.getIndicators().getSafeIndicators());
        mAdapter1 = new BehaviorAnalysisDetailAdapter(_mActivity, mDatas);
        lv1.setAdapter(mAdapter1);
    }

    /**
     * Same shape as initTab1, using the eco score and the eco indicators.
     */
    private void initTab2() {
        List<IndicatorsData> mDatas = new ArrayList<>();
        mDatas.add(new IndicatorsData(timeScopeIndicatorsModel.getTripScore().getScore().getEcoValue(), 0, null, 0));
        mDatas.addAll(timeScopeIndicatorsModel.getIndicators().getEcoIndicators());
        mAdapter2 = new BehaviorAnalysisDetailAdapter(_mActivity, mDatas);
        lv2.setAdapter(mAdapter2);
    }

    /**
     * Same shape as initTab1, using the mt score and the mt indicators.
     */
    private void initTab3() {
        List<IndicatorsData> mDatas = new ArrayList<>();
        mDatas.add(new IndicatorsData(timeScopeIndicatorsModel.getTripScore().getScore().getMtValue(), 0, null, 0));
        mDatas.addAll(timeScopeIndicatorsModel.getIndicators().getMtIndicators());
        mAdapter3 = new BehaviorAnalysisDetailAdapter(_mActivity, mDatas);
        lv3.setAdapter(mAdapter3);
    }

    /**
     * Same shape as initTab1, using the civ score and the civ indicators.
     */
    private void initTab4() {
        List<IndicatorsData> mDatas = new ArrayList<>();
        mDatas.add(new IndicatorsData(timeScopeIndicatorsModel.getTripScore().getScore().getCivValue(), 0, null, 0));
        mDatas.addAll(timeScopeIndicatorsModel.getIndicators().getCivIndicators());
        mAdapter4 = new BehaviorAnalysisDetailAdapter(_mActivity, mDatas);
        lv4.setAdapter(mAdapter4);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound view fields while the model and adapters stay set; a later onCreateView
        // binds again and rebuilds the chart and lists.
        unbinder.unbind();
    }
}
