/*
 * Shows a driver's behaviour scores as a five-line trend chart and compares the driver's average
 * scores with team scores in a four-group bar chart. Two segmented groups each pick a period type
 * from 1 to 4. The first group refetches TRIP_SCORE and, on a successful reply, redraws the line
 * chart through successDriverRequest. The second group fetches TEAM_SCORE, then TRIP_SCORE again
 * for the averages, and only then draws the bars through successTeamRequest. Replies are stored in
 * the model fields that the success methods read, and both charts load with type 1 when the view
 * is created.
 */
package com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.behaviorAnalysis.BaseBehavioralTendencyModel;
import com.raltaro.dfcv.module.behaviorAnalysis.BaseBehavioralTendencyTeamModel;
import com.raltaro.dfcv.module.behaviorAnalysis.BehavioralTendencyModel;
import com.raltaro.dfcv.module.behaviorAnalysis.BehavioralTendencyScore;
import com.raltaro.dfcv.module.behaviorAnalysis.BehavioralTendencyScoreInfo;
import com.raltaro.dfcv.module.behaviorAnalysis.BehavioralTendencyTeamModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.BarChartManager;
import com.raltaro.dfcv.utils.GsonUtil;
import com.raltaro.dfcv.utils.LineChartManager;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**行为分析->驾驶行为趋势*/
public class BehavioralTendencyFragment extends BaseBackFragment implements RadioGroup.OnCheckedChangeListener{

    /**
     * Last driver reply for the line chart, replaced on each successful TRIP_SCORE reply in
     * requestDriverData.
     */
    private BehavioralTendencyModel behavioralTendencyModel;//驾驶员数据
    /**
     * Separate driver reply fetched inside the team chain, so the averages use the same type as
     * the team request, whatever the line chart's group has selected.
     */
    private BehavioralTendencyModel behavioralTendencyModel2;//计算平均评分需要
    /**
     * Averages built in requestDriverData2; getBarDataSet reads them as the first bar set.
     */
    private BehavioralTendencyScore behavioralTendencyScore;
    /**
     * Team values from TEAM_SCORE; getBarDataSet reads them as the second bar set.
     */
    private BehavioralTendencyTeamModel behavioralTendencyTeamModel;

    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;//Toolbar标题

    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;//Toolbar右边标题

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lineChart)
    LineChart lineChart;
    private LineChartManager lineChartManager;
    /**
     * Rebuilt for each reply with one label per score entry, so its length matches the number of
     * points in each line.
     */
    private String[] lineXvalues;
    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.button1_1)
    RadioButton button11;
    @BindView(R.id.button1_2)
    RadioButton button12;
    @BindView(R.id.button1_3)
    RadioButton button13;
    @BindView(R.id.button1_4)
    RadioButton button14;
    @BindView(R.id.segmented2)
    SegmentedGroup segmented2;
    @BindView(R.id.button2_1)
    RadioButton button21;
    @BindView(R.id.button2_2)
    RadioButton button22;
    @BindView(R.id.button2_3)
    RadioButton button23;
    @BindView(R.id.button2_4)
    RadioButton button24;
    @BindView(R.id.barChart)
    BarChart barChart;
    private BarChartManager barChartManager;
    /**
     * Category labels for bars at x 0 to 3. getBarDataSet places the safe, eco, mt and civ values
     * in this same order, so reordering one means reordering the other.
     */
    private String[] barXvalues = {"安全评分", "节能评分", "护车评分", "文明评分"};
    @BindView(R.id.tv_lpn)
    TextView tvLpn;
    @BindView(R.id.tv_team)
    TextView tvTeam;

    /**
     * Holds the five series below in overall, safe, eco, mt, civ order. The same list objects are
     * cleared and refilled on each reply rather than replaced.
     */
    private List<List<Entry>> listList = new ArrayList<>();
    private List<Entry> lineYvalues0 = new ArrayList<>();
    private List<Entry> lineYvalues1 = new ArrayList<>();
    private List<Entry> lineYvalues2 = new ArrayList<>();
    private List<Entry> lineYvalues3 = new ArrayList<>();
    private List<Entry> lineYvalues4 = new ArrayList<>();
    /**
     * One color per series in listList, five in all.
     */
    private String[] colors = {"#309ee8","#00e6c2","#ff4765","#ffb600","#9acb00"};

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static BehavioralTendencyFragment newInstance() {
        BehavioralTendencyFragment fragment = new BehavioralTendencyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_behavior_tendency, container, false);
        // Binding must happen before initTitleBar and init, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        init();
        // Returns the view wrapped by attachToSwipeBack rather than the raw layout.
        return attachToSwipeBack(view);
    }

    /**
     * 头部初始化
     */
    private void initTitleBar() {
        tbToolbarTitle.setText(R.string.behavior_analysis);
        initToolbarNav(toolbar);
    }

    private void init() {
        // The first button of each group is checked before the listeners are attached below. These
        // calls therefore do not reach onCheckedChanged, and the initial loads come only from the
        // explicit requests at the end.
        button11.setChecked(true);
        button21.setChecked(true);
        // The checked button gets white text and the rest dark grey rgb(51,51,51);
        // onCheckedChanged repeats this scheme on every switch.
        button11.setTextColor(Color.WHITE);
        button12.setTextColor(Color.rgb(51,51,51));
        button13.setTextColor(Color.rgb(51,51,51));
        button14.setTextColor(Color.rgb(51,51,51));
        button21.setTextColor(Color.WHITE);
        button22.setTextColor(Color.rgb(51,51,51));
        button23.setTextColor(Color.rgb(51,51,51));
        button24.setTextColor(Color.rgb(51,51,51));
        // Both groups share one listener. Their button ids are distinct, so onCheckedChanged tells
        // them apart by id alone.
        segmented.setOnCheckedChangeListener(this);
        segmented2.setOnCheckedChangeListener(this);
        lineChartManager = new LineChartManager(lineChart);
        barChartManager = new BarChartManager(barChart);
        requestDriverData(1);
        requestTeamData(1);
    }

    /**获取驾驶员数据*/
    private void requestDriverData(int type) {
        // With no connection only a toast is shown, and the current chart is left as it is.
        if(NetworkUtils.isConnected()) {
            DialogManager.getInstnce().showDialog(_mActivity);
            Map<String, String> maps = new HashMap<>();
            // The period type is sent as a decimal string, so 3 becomes "3", alongside the current
            // user's uid.
            maps.put("type", ""+type);
            maps.put("uid", UserManager.getInstance().getUser().getUid());
            XutilsHttp.getInstance().get(HttpConstants.TRIP_SCORE, maps, new XutilsHttp.XCallBack() {
                @Override
                public void onResponse(String result) {
                    // Dismissing before parsing closes the dialog even when the code is not "0";
                    // in that case the model and chart keep their previous values.
                    DialogManager.getInstnce().dismissDialog();
                    BaseBehavioralTendencyModel mData = GsonUtil.GsonToBean(result, BaseBehavioralTendencyModel.class);
                    if ("0".equals(mData.getCode())) {
                        TLog.e("解析成功1");
                        behavioralTendencyModel = null;
                        behavioralTendencyModel = mData.getData();
                        successDriverRequest();
                    }
                }
            });
        } else {
            new WarningView().toast(_mActivity,R.string.net_no_connected);
        }
    }

    /**获取团队数据*/
    private void requestTeamData(final int type) {
        // The progress dialog shown here is dismissed by requestDriverData2's callback, or by this
        // one when the team reply fails.
        if(NetworkUtils.isConnected()) {
            DialogManager.getInstnce().showDialog(_mActivity);
            Map<String,String> maps = new HashMap<>();
            // Same string encoding of the type as in requestDriverData.
            maps.put("type",""+type);
            maps.put("uid", UserManager.getInstance().getUser().getUid());
            XutilsHttp.getInstance().get(HttpConstants.TEAM_SCORE, maps, new XutilsHttp.XCallBack() {
                @Override
                public void onResponse(String result) {
                    BaseBehavioralTendencyTeamModel mData = GsonUtil.GsonToBean(result, BaseBehavioralTendencyTeamModel.class);
                    if ("0".equals(mData.getCode())) {
                        TLog.e("解析成功2_1");
                        behavioralTendencyTeamModel = mData.getData();
                        // Passes the same type on, so the driver averages and team values come
                        // from the same period choice.
                        requestDriverData2(type);
                    } else {
                        DialogManager.getInstnce().dismissDialog();
                    }
                }
            });
        } else {
            new WarningView().toast(_mActivity,R.string.net_no_connected);
        }
    }

    /**
     * Second step of the team chain: fetches the driver's scores for the same type and averages
     * them, because the bar chart compares driver averages with team values. It is called only
     * after a successful TEAM_SCORE reply has stored the team model.
     */
    private void requestDriverData2(int type) {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "" + type);
        maps.put("uid", UserManager.getInstance().getUser().getUid());
        XutilsHttp.getInstance().get(HttpConstants.TRIP_SCORE, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // Ends the dialog opened by requestTeamData.
                DialogManager.getInstnce().dismissDialog();
                // After onDestroyView the bound views are null, so a reply that arrives later is
                // dropped here instead of touching the views.
                if (tvLpn == null) {
                    return;
                }
                BaseBehavioralTendencyModel mData = GsonUtil.GsonToBean(result, BaseBehavioralTendencyModel.class);
                if ("0".equals(mData.getCode())) {
                    TLog.e("解析成功2_2");
                    behavioralTendencyModel2 = mData.getData();
                    tvLpn.setText(behavioralTendencyModel2.getVehicleInfo().getVehicleNum() + "评分");
                    // Averaging example: three entries with safe values 80, 90 and 70 sum to 240,
                    // and 240 / 3 gives a safe average of 80.
                    int size = behavioralTendencyModel2.getScoreInfo().size();
                    float score1 = 0;
                    float score2 = 0;
                    float score3 = 0;
                    float score4 = 0;
                    float score5 = 0;
                    for (int i = 0; i < size; i++) {
                        score1 = score1 + behavioralTendencyModel2.getScoreInfo().get(i).getScore().getOverallValue();
                        score2 = score2 + behavioralTendencyModel2.getScoreInfo().get(i).getScore().getSafeValue();
                        score3 = score3 + behavioralTendencyModel2.getScoreInfo().get(i).getScore().getEcoValue();
                        score4 = score4 + behavioralTendencyModel2.getScoreInfo().get(i).getScore().getMtValue();
                        score5 = score5 + behavioralTendencyModel2.getScoreInfo().get(i).getScore().getCivValue();
                    }
                    // With no entries every sum is 0; dividing by 1 then gives 0 rather than NaN.
                    size = Math.max(size, 1);
                    // Five zeros come first, then the averages in eco, overall, mt, civ, safe
                    // order. getBarDataSet reads back only the safe, eco, mt and civ values.
                    behavioralTendencyScore = new BehavioralTendencyScore(0, 0, 0, 0, 0, score3 / size, score1 / size, score4 / size, score5 / size, score2 / size);
                    successTeamRequest();
                }
            }
        });
    }

    /**
     * Turns the stored driver reply into five line series indexed by entry position. When the
     * reply has no entries nothing changes, and the chart keeps what it showed before.
     */
    private void successDriverRequest() {
        int size = behavioralTendencyModel.getScoreInfo().size();
        if(size>0) {
            lineXvalues = new String[size];
            for(int i=0;i<size;i++){
                // Keeps characters 5 to 9 of each time string as the x label; a time shorter than
                // 10 characters makes substring throw StringIndexOutOfBoundsException.
                lineXvalues[i] = behavioralTendencyModel.getScoreInfo().get(i).getTime().substring(5,10);
            }
            // The series lists are fields reused across replies. Without clearing, points from an
            // earlier period would remain, and a second set of five series would be appended to
            // listList.
            listList.clear();
            lineYvalues0.clear();
            lineYvalues1.clear();
            lineYvalues2.clear();
            lineYvalues3.clear();
            lineYvalues4.clear();
            for (int i = 0;i<size;i++) {
                // The entry index i is the x value, so point i lines up with lineXvalues[i].
                lineYvalues0.add(new Entry(i,behavioralTendencyModel.getScoreInfo().get(i).getScore().getOverallValue()));
                lineYvalues1.add(new Entry(i,behavioralTendencyModel.getScoreInfo().get(i).getScore().getSafeValue()));
                lineYvalues2.add(new Entry(i,behavioralTendencyModel.getScoreInfo().get(i).getScore().getEcoValue()));
                lineYvalues3.add(new Entry(i,behavioralTendencyModel.getScoreInfo().get(i).getScore().getMtValue()));
                lineYvalues4.add(new Entry(i,behavioralTendencyModel.getScoreInfo().get(i).getScore().getCivValue()));
            }
            listList.add(lineYvalues0);
            listList.add(lineYvalues1);
            listList.add(lineYvalues2);
            listList.add(lineYvalues3);
            listList.add(lineYvalues4);
            TLog.e("lineYvalues0.size() = "+lineYvalues0.size());
            //初始化折线图
            lineChartManager.showLineChart(lineXvalues, listList,colors);
            TLog.e("=======================");
        }
    }

    /**
     * Draws the bars from the latest averages and team values. Both must be set, which
     * requestDriverData2 ensures by calling this only after storing them.
     */
    private void successTeamRequest() {
        //显示数据
        barChartManager.showBarChart(barXvalues,getBarDataSet(behavioralTendencyScore,behavioralTendencyTeamModel));
    }

    /**
     * Builds two bar sets over the same four x positions, 0 to 3, matching barXvalues. The first
     * comes from the driver averages in #309ee8 and the second from the team values in #ffb600,
     * the same hex values as the first and fourth entries of colors.
     */
    public BarData getBarDataSet(BehavioralTendencyScore behavioralTendencyScore,BehavioralTendencyTeamModel behavioralTendencyTeamModel){
        BarData data = new BarData();
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        BarEntry v1e1 = new BarEntry(0f, behavioralTendencyScore.getSafeValue());
        valueSet1.add(v1e1);
        BarEntry v1e2 = new BarEntry(1f, behavioralTendencyScore.getEcoValue());
        valueSet1.add(v1e2);
        BarEntry v1e3 = new BarEntry(2f, behavioralTendencyScore.getMtValue());
        valueSet1.add(v1e3);
        BarEntry v1e4 = new BarEntry(3f, behavioralTendencyScore.getCivValue());
        valueSet1.add(v1e4);

        ArrayList<BarEntry> valueSet2 = new ArrayList<>();
        BarEntry v2e1 = new BarEntry(0f, behavioralTendencyTeamModel.getSafeValue());
        valueSet2.add(v2e1);
        BarEntry v2e2 = new BarEntry(1f, behavioralTendencyTeamModel.getEcoValue());
        valueSet2.add(v2e2);
        BarEntry v2e3 = new BarEntry(2f, behavioralTendencyTeamModel.getMtValue());
        valueSet2.add(v2e3);
        BarEntry v2e4 = new BarEntry(3f, behavioralTendencyTeamModel.getCivValue());
        valueSet2.add(v2e4);

        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "");
        barDataSet1.setColor(Color.parseColor("#309ee8"));
        barDataSet1.setValueTextColor(Color.parseColor("#309ee8"));
        // The shadow color has alpha 0x01, so bar shadows are nearly invisible.
        barDataSet1.setBarShadowColor(Color.parseColor("#01000000"));

        BarDataSet barDataSet2 = new BarDataSet(valueSet2, "");
        barDataSet2.setColor(Color.parseColor("#ffb600"));
        barDataSet2.setValueTextColor(Color.parseColor("#ffb600"));
        barDataSet2.setBarShadowColor(Color.parseColor("#01000000"));

        // The driver set is added before the team set, which makes it the first data set in the
        // returned BarData.
        data.addDataSet(barDataSet1);
        data.addDataSet(barDataSet2);
        return data;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.button1_1:
                button11.setTextColor(Color.WHITE);
                button12.setTextColor(Color.rgb(51,51,51));
                button13.setTextColor(Color.rgb(51,51,51));
                button14.setTextColor(Color.rgb(51,51,51));
                requestDriverData(1);
                break;
            case R.id.button1_2:
                button12.setTextColor(Color.WHITE);
                button11.setTextColor(Color.rgb(51,51,51));
                button13.setTextColor(Color.rgb(51,51,51));
                button14.setTextColor(Color.rgb(51,51,51));
                requestDriverData(2);
                break;
            case R.id.button1_3:
                button13.setTextColor(Color.WHITE);
                button11.setTextColor(Color.rgb(51,51,51));
                button12.setTextColor(Color.rgb(51,51,51));
                button14.setTextColor(Color.rgb(51,51,51));
                requestDriverData(3);
                break;
            case R.id.button1_4:
                button14.setTextColor(Color.WHITE);
                button11.setTextColor(Color.rgb(51,51,51));
                button12.setTextColor(Color.rgb(51,51,51));
                button13.setTextColor(Color.rgb(51,51,51));
                requestDriverData(4);
                break;
            case R.id.button2_1:
                button21.setTextColor(Color.WHITE);
                button22.setTextColor(Color.rgb(51,51,51));
                button23.setTextColor(Color.rgb(51,51,51));
                button24.setTextColor(Color.rgb(51,51,51));
                requestTeamData(1);
                break;
            case R.id.button2_2:
                button22.setTextColor(Color.WHITE);
                button21.setTextColor(Color.rgb(51,51,51));
                button23.setTextColor(Color.rgb(51,51,51));
                button24.setTextColor(Color.rgb(51,51,51));
                requestTeamData(2);
                break;
            case R.id.button2_3:
                button23.setTextColor(Color.WHITE);
                button21.setTextColor(Color.rgb(51,51,51));
                button22.setTextColor(Color.rgb(51,51,51));
                button24.setTextColor(Color.rgb(51,51,51));
                requestTeamData(3);
                break;
            case R.id.button2_4:
                button24.setTextColor(Color.WHITE);
                button21.setTextColor(Color.rgb(51,51,51));
                button22.setTextColor(Color.rgb(51,51,51));
                button23.setTextColor(Color.rgb(51,51,51));
                requestTeamData(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. A pending reply in requestDriverData2 then finds tvLpn null and
        // skips updating.
        unbinder.unbind();
    }
}
