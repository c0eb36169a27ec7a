/*
 * Lets the user pick a start and end time, fetches speed-condition fuel data for the VIN stored in
 * PrefsSys over that range, and draws one bar chart and four pie charts from it. Clicking a time
 * field opens a picker, and onDateSet writes the chosen date into the field selected by onOff.
 * query reads both fields back, checks them and the network, then requestData sends them. A
 * non-empty response is stored in fuelWorkConditionSpeedList and init runs initDatas, which parses
 * and sorts the first record's speed pairs into the x/y lists and four percentage lists before the
 * chart setters read them; an empty response hides the charts instead.
 */
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.module.fuelTime.FuelWorkCondition;
import com.raltaro.dfcv.module.fuelTime.FuelWorkConditionSpeed;
import com.raltaro.dfcv.module.fuelTime.SpeedPair;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.BarChartManager;
import com.raltaro.dfcv.utils.GsonUtil;
import com.raltaro.dfcv.utils.PieChartManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 速度工况油耗
 */
public class FuelWorkConditionSpeedFragment extends SupportFragment implements OnDateSetListener {


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which also nulls
     * the bound views that requestData's callback checks.
     */
    Unbinder unbinder;
    /**
     * Rebuilt by timepickerSetting on every time-field click, so its bounds are computed from the
     * moment of that click.
     */
    TimePickerDialog mDialogAll;
    /**
     * Formats picked times as year-month-day text; that text is both shown in the fields and later
     * sent as startTime and endTime by query.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
    /**
     * Two years in milliseconds. The picker's earliest selectable time is now minus this span.
     */
    private long twoYears = 60L * 60L * 24L * 365L * 2L * 1000L;//两年
    /**
     * Initial picker position, two hours after construction; onDateSet replaces it with each
     * picked time so the next picker opens there.
     */
    private long chooseSecond = System.currentTimeMillis() + 60 * 60 * 2 * 1000;    //选择的时间
    private String selectTime = "2017-12-25 19:00:00";

    private String startTime;
    private String endTime;
    /**
     * Which field the next picked date goes to: 0 is the start field, 1 the end field; the initial
     * -1 makes onDateSet write to neither.
     */
    private int onOff = -1;


    private BarChartManager barChartManager;

    // 速度区间中值
    private ArrayList<Float> xValues = new ArrayList<>();
    // 速度平均油耗数值
    private List<Float> yValue = new ArrayList<>();

    /**
     * Percentages per speed interval in ascending speed order: pie1 from getFrequency, pie2 from
     * getFuel, pie3 from getMile, pie4 from getTime; initDatas forces each list to sum to 100.
     */
    private List<Integer> pie1 = new ArrayList<>();
    private List<Integer> pie2 = new ArrayList<>();
    private List<Integer> pie3 = new ArrayList<>();
    private List<Integer> pie4 = new ArrayList<>();
    private List<Integer> ss = new ArrayList<>();

    private Float overallFuelConsumption = 0f;// 总油耗
    private int totalLength = 0;
    private Float totalMileage = 0f;

    /**
     * Replaced on each successful response; initDatas reads only element 0.
     */
    private List<FuelWorkConditionSpeed> fuelWorkConditionSpeedList = new ArrayList<>();
    /**
     * Filled by initDatas in the order the server sent the pairs; the sorted copy is a separate
     * local list.
     */
    private List<SpeedPair> speedPairs = new ArrayList<>();


    public static FuelWorkConditionSpeedFragment newInstance() {
        FuelWorkConditionSpeedFragment fragment = new FuelWorkConditionSpeedFragment();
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

    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.pieChart_1)
    PieChart pieChart1;
    @BindView(R.id.pieChart_2)
    PieChart pieChart2;
    @BindView(R.id.pieChart_3)
    PieChart pieChart3;
    @BindView(R.id.pieChart_4)
    PieChart pieChart4;
    private PieChartManager pieChartManager1;
    private PieChartManager pieChartManager2;
    private PieChartManager pieChartManager3;
    private PieChartManager pieChartManager4;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.ll_pie)
    LinearLayout llPie;

    @BindView(R.id.tv_overall_fuel_consumption)
    TextView tvOverallFuelConsumption;
    @BindView(R.id.tv_total_mileage)
    TextView tvTotalMileage;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.query)
    Button query;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Sets the full-screen flag on the host activity's window, so it applies to the whole
        // activity.
        _mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_fuel_work_condition_speed, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    /**
     * Order matters: initDatas must fill the lists before the chart setters read them, and both
     * containers are made visible again because an earlier empty response may have hidden them.
     */
    private void init() {

        initDatas();

        setBarChart();

        setPieChart1();
        setPieChart2();
        setPieChart3();
        setPieChart4();

        llPie.setVisibility(View.VISIBLE);
        rlBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing first keeps a repeated query from appending to the previous results.
     */
    private void initDatas() {
        speedPairs.clear();
        xValues.clear();
        yValue.clear();
        pie1.clear();
        pie2.clear();
        pie3.clear();
        pie4.clear();

        // Only the first record in the list is read; requestData calls init only when the list
        // is not empty.
        FuelWorkConditionSpeed fuelWorkConditionSpeed = fuelWorkConditionSpeedList.get(0);

        // Entries are separated by semicolons and each holds five comma-separated numbers, parsed
        // in order as int, int, long, double, double for the SpeedPair constructor; an empty or
        // malformed entry throws NumberFormatException or ArrayIndexOutOfBoundsException.
        String[] speedpairList = fuelWorkConditionSpeed.getSpeedpair().split(";");

        TLog.e("speedpairList.length = " + speedpairList.length);

        for (int i = 0; i < speedpairList.length; i++) {
            String[] speedPairStr = speedpairList[i].split(",");
            speedPairs.add(new SpeedPair(Integer.parseInt(speedPairStr[0]), Integer.parseInt(speedPairStr[1]), Long.parseLong(speedPairStr[2]), Double.parseDouble(speedPairStr[3]), Double.parseDouble(speedPairStr[4])));

        }

        /*按照一定顺序排列ints中的元素（即速度）*/

        // 将速度集中到ints数组里面
        int[] ints = new int[speedPairs.size()];
        for (int i = 0; i < speedPairs.size(); i++) {
            ints[i] = speedPairs.get(i).getSpeed();
        }

        // 按照从小到大排列ints中的数据
        for (int i = 0; i < ints.length - 1; i++) {
            for (int j = 0; j < ints.length - 1 - i; j++) {
                if (ints[j] > ints[j + 1]) {
                    int t = ints[j];
                    ints[j] = ints[j + 1];
                    ints[j + 1] = t;
                }
            }
        }

        TLog.e("speedPairs.size()" + speedPairs.size() + "; ints.length = " + ints.length);

        // 将speedPairs按照ints数组里存储的速度顺序进行排列
        List<SpeedPair> speedPairs1 = new ArrayList<>();
        // For each sorted speed, the first pair with that speed is appended, so speedPairs1 has as
        // many entries as speedPairs, in ascending speed order.
        for (int i = 0; i < ints.length; i++) {
            for (int j = 0; j < ints.length; j++) {
                if (ints[i] == speedPairs.get(j).getSpeed()) {
                    speedPairs1.add(speedPairs.get(j));
                    break;
                }
            }
        }

        // 总时间
        long totalTime = 0;
        // totalTime is only logged; the displayed total comes from the record's getTotaltime.
        TLog.e("speedPairs1.size() = " + speedPairs1.size());
        for (int i = 0; i < speedPairs1.size(); i++) {
            totalTime = totalTime + speedPairs1.get(i).getTime();
            TLog.e("" + speedPairs1.get(i).getTime());
        }
        TLog.e("totalTime = " + totalTime);

        for (int i = 0; i < speedPairs1.size(); i++) {
            // Speed index to interval midpoint, e.g. index 3 gives 3 * 10 + 5 = 35.0.
            xValues.add((float) (speedPairs1.get(i).getSpeed() * 10 + 5.0));
        }

        int frequency = 0; // 总频次
        for (int i = 0; i < speedPairs1.size(); i++) {
            // Fuel per 100 units of mileage for each interval, e.g. 12.5 over 50 gives 25.0;
            // frequency accumulates the divisor used for pie1.
            yValue.add((float) (speedPairs1.get(i).getFuel() / speedPairs1.get(i).getMile() * 100));
            frequency = frequency + speedPairs1.get(i).getFrequency();
        }

        int s;
        for (int i = 0; i < speedPairs1.size(); i++) {
            /*计算速度区间的频次所占百分比*/
            if (i != speedPairs1.size() - 1) {  //判断是否到最后一个了  强制计算，避免出现计算后不是100%
                // Integer division truncates: frequencies 1, 1, 1 give 33 and 33, and the last
                // slice gets 100 - 66 = 34. A zero total with more than one pair throws
                // ArithmeticException.
                pie1.add(speedPairs1.get(i).getFrequency() * 100 / frequency);
            } else {
                // At this point each list holds size - 1 entries, so the inner loop sums exactly
                // the earlier slices; with a single pair the slice is 100.
                s = 0;
                for (int j = 0; j < speedPairs1.size() - 1; j++) {
                    s = s + pie1.get(j);
                }
                pie1.add(100 - s);
            }

            if (i != speedPairs1.size() - 1) {  //判断是否到最后一个了  强制计算，避免出现计算后不是100%
                // getInt rounds half up instead of truncating, e.g. 12.5 of 40 gives 31.25, then
                // 31. The divisor is the record's total, not the sum of the pairs.
                pie2.add(getInt(speedPairs1.get(i).getFuel() / fuelWorkConditionSpeed.getTotalfuel() * 100));
            } else {
                s = 0;
                for (int j = 0; j < speedPairs1.size() - 1; j++) {
                    s = s + pie2.get(j);
                }
                pie2.add(100 - s);
            }

            if (i != speedPairs1.size() - 1) {  //判断是否到最后一个了  强制计算，避免出现计算后不是100%
                pie3.add(getInt(speedPairs1.get(i).getMile() / fuelWorkConditionSpeed.getTotalmile() * 100));
            } else {
                s = 0;
                for (int j = 0; j < speedPairs1.size() - 1; j++) {
                    s = s + pie3.get(j);
                }
                pie3.add(100 - s);
            }

            if (i != speedPairs1.size() - 1) {  //判断是否到最后一个了  强制计算，避免出现计算后不是100%
                // Multiplying by 100.0 first makes the division floating point, e.g. 900 of 3600
                // gives 25. A zero total yields NaN or infinity, which getInt rejects.
                pie4.add(getInt((speedPairs1.get(i).getTime() * 100.0) / fuelWorkConditionSpeed.getTotaltime()));
            } else {
                s = 0;
                for (int j = 0; j < speedPairs1.size() - 1; j++) {
                    s = s + pie4.get(j);
                }
                pie4.add(100 - s);
            }

        }

        for (int i = 0; i < speedPairs1.size(); i++) {
            TLog.e("pie1_" + i + " = " + String.valueOf(pie1.get(i)));
        }

        for (int i = 0; i < speedPairs1.size(); i++) {
            TLog.e("pie2_" + i + " = " + String.valueOf(pie2.get(i)));
        }
        for (int i = 0; i < speedPairs1.size(); i++) {
            TLog.e("pie3_" + i + " = " + String.valueOf(pie3.get(i)));
        }
        for (int i = 0; i < speedPairs1.size(); i++) {
            TLog.e("pie4_" + i + " = " + String.valueOf(pie4.get(i)));
        }

        tvOverallFuelConsumption.setText("总油耗  " + fuelWorkConditionSpeed.getTotalfuel() + "L");
        tvTotalMileage.setText("总里程  " + fuelWorkConditionSpeed.getTotalmile() + "Km");
        // getTotaltime is divided by 1000 into whole seconds, then shown as hours:minutes:seconds
        // without zero padding, e.g. 3725 seconds shows 1:2:5.
        totalLength = fuelWorkConditionSpeed.getTotaltime() / 1000;
        tvTotalTime.setText("总时长  " + totalLength / 3600 + ":" + (totalLength - ((totalLength/3600)*3600))/60 + ":"
                + (totalLength - (((totalLength/3600)*3600) +((totalLength - ((totalLength/3600)*3600))/60*60))));
    }

    /**
     * double保留整数
     */
    public int getInt(double number) {
        // HALF_UP at scale 0 turns 2.5 into 3 and 2.4 into 2. A NaN or infinite input makes the
        // BigDecimal constructor throw NumberFormatException, and a result outside int range makes
        // parseInt throw.
        BigDecimal bd = new BigDecimal(number).setScale(0, BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd.toString());
    }

    private void requestData() {
        // Only onResponse dismisses this loading dialog.
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();
        maps.put("vin", PrefsSys.getVehicleDtos().getVin());
        maps.put("startTime", startTime);
        maps.put("endTime", endTime);
        XutilsHttp.getInstance().get(HttpConstants.FULE_SPEED, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                // After onDestroyView, ButterKnife has nulled the bound views, so the callback
                // stops here instead of touching a destroyed layout.
                if (llPie == null) {
                    return;
                }
                FuelWorkCondition fuelWorkCondition = GsonUtil.GsonToBean(result, FuelWorkCondition.class);
                // Cleared before the emptiness check so an empty result leaves no earlier record
                // behind.
                fuelWorkConditionSpeedList.clear();
                // A range without data (list []) or a refusal hides the charts and shows the
                // server's message.
                if (fuelWorkCondition.getList() == null || fuelWorkCondition.getList().isEmpty()) {
                    llPie.setVisibility(View.GONE);
                    rlBar.setVisibility(View.GONE);
                    Toast.makeText(_mActivity, fuelWorkCondition.getCodeMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                fuelWorkConditionSpeedList.addAll(fuelWorkCondition.getList());
                init();
            }
        });
    }

    /**
     * 创建柱状图
     */
    private void setBarChart() {
        barChartManager = new BarChartManager(barChart);
        // Reads xValues and yValue as left by initDatas; both lists have one entry per pair, in
        // the same ascending speed order.
        barChartManager.showBarChart(xValues, yValue, "速度平均油耗", Color.rgb(250, 128, 10));
    }

    /**
     * 创建饼状图
     */
    private void setPieChart1() {
        // Slice i is labelled with its 1-based position in ascending speed order and its
        // percentage, e.g. 速度2  33%.
        pieChartManager1 = new PieChartManager(pieChart1);
        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        for (int i = 0; i < pie1.size(); i++) {
            pieEntryList.add(new PieEntry(pie1.get(i), "速度" + (i + 1) + "  " + String.valueOf(pie1.get(i)) + "%"));
        }
        // Eleven colours are passed: the first five repeat once, and the eleventh repeats the
        // third.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(0, 192, 121));
        colors.add(Color.rgb(255, 218, 0));
        colors.add(Color.rgb(255, 184, 21));
        colors.add(Color.rgb(255, 89, 0));
        colors.add(Color.rgb(255, 0, 0));
        colors.add(Color.rgb(0, 192, 121));
        colors.add(Color.rgb(255, 218, 0));
        colors.add(Color.rgb(255, 184, 21));
        colors.add(Color.rgb(255, 89, 0));
        colors.add(Color.rgb(255, 0, 0));
        colors.add(Color.rgb(255, 184, 21));
        pieChartManager1.showPieChart(pieEntryList, colors);
    }

    private void setPieChart2() {
        // Same construction as setPieChart1, over the fuel shares in pie2.
        pieChartManager2 = new PieChartManager(pieChart2);
        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        for (int i = 0; i < pie2.size(); i++) {
            pieEntryList.add(new PieEntry(pie2.get(i), "速度" + (i + 1) + "  " + String.valueOf(pie2.get(i)) + "%"));
        }
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(0, 192, 121));
        colors.add(Color.rgb(255, 218, 0));
        colors.add(Color.rgb(255, 184, 21));
        colors.add(Color.rgb(255, 89, 0));
        colors.add(Color.rgb(255, 0, 0));
        colors.add(Color.rgb(0, 192, 121));
        colors.add(Color.rgb(255, 218, 0));
        colors.add(Color.rgb(255, 184, 21));
        colors.add(Color.rgb(255, 89, 0));
        colors.add(Color.rgb(255, 0, 0));
        colors.add(Color.rgb(255, 184, 21));
        pieChartManager2.showPieChart(pieEntryList, colors);
    }

    private void setPieChart3() {
        // Same construction as setPieChart1, over the mileage shares in pie3.
        pieChartManager3 = new PieChartManager(pieChart3);
        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        for (int i = 0; i < pie3.size(); i++) {
            pieEntryList.add(new PieEntry(pie3.get(i), "速度" + (i + 1) + "  " + String.valueOf(pie3.get(i)) + "%"));
        }
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(0, 192, 121));
        colors.add(Color.rgb(255, 218, 0));
        colors.add(Color.rgb(255, 184, 21));
        colors.add(Color.rgb(255, 89, 0));
        colors.add(Color.rgb(255, 0, 0));
        colors.add(Color.rgb(0, 192, 121));
        colors.add(Color.rgb(255, 218, 0));
        colors.add(Color.rgb(255, 184, 21));
        colors.add(Color.rgb(255, 89, 0));
        colors.add(Color.rgb(255, 0, 0));
        colors.add(Color.rgb(255, 184, 21));
        pieChartManager3.showPieChart(pieEntryList, colors);
    }

    private void setPieChart4() {
        // Same construction as setPieChart1, over the time shares in pie4.
        pieChartManager4 = new PieChartManager(pieChart4);
        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        for (int i = 0; i < pie4.size(); i++) {
            pieEntryList.add(new PieEntry(pie4.get(i), "速度" + (i + 1) + "  " + String.valueOf(pie4.get(i)) + "%"));
        }
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(0, 192, 121));
        colors.add(Color.rgb(255, 218, 0));
        colors.add(Color.rgb(255, 184, 21));
        colors.add(Color.rgb(255, 89, 0));
        colors.add(Color.rgb(255, 0, 0));
        colors.add(Color.rgb(0, 192, 121));
        colors.add(Color.rgb(255, 218, 0));
        colors.add(Color.rgb(255, 184, 21));
        colors.add(Color.rgb(255, 89, 0));
        colors.add(Color.rgb(255, 0, 0));
        colors.add(Color.rgb(255, 184, 21));
        pieChartManager4.showPieChart(pieEntryList, colors);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the null check in requestData's callback relies on
        // that.
        unbinder.unbind();

    }

    /**
     * Both time fields set onOff before the picker opens, so onDateSet knows which field to fill.
     */
    @OnClick({R.id.query, R.id.tv_end_time, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query:
                query();
                break;
            case R.id.tv_end_time:
                onOff = 1;
                timepickerSetting();
                mDialogAll.show(_mActivity.getSupportFragmentManager(), "all");
                break;
            case R.id.tv_start_time:
                onOff = 0;
                timepickerSetting();
                mDialogAll.show(_mActivity.getSupportFragmentManager(), "all");
                break;
        }
    }

    private void query() {

        // Checks run in order (start text, end text, then network), and requestData is called only
        // when all three pass.
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();

        if (startTime.isEmpty()) {
            Toast.makeText(_mActivity, "请选择开始时间", Toast.LENGTH_LONG).show();
        } else if (endTime.isEmpty()) {
            Toast.makeText(_mActivity, "请选择结束时间", Toast.LENGTH_LONG).show();
        } else if (NetworkUtils.isConnected()) {
            requestData();
        } else {
            new WarningView().toast(_mActivity, R.string.net_no_connected);
        }
    }

    private void timepickerSetting() {
        // The selectable range runs from two years before now to 9,000,000 ms (two and a half
        // hours) after now, and the wheels open at chooseSecond.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - twoYears)
                .setMaxMillseconds(System.currentTimeMillis() + 9000000L)
                .setCurrentMillseconds(chooseSecond)
                .setThemeColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(_mActivity, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(_mActivity, R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Each pick also updates selectTime and chooseSecond, so the next picker opens at this
        // time; text longer than 16 characters is cut to its first 16 before display.
        String text = getDateToString(millseconds);
        selectTime = text;
        chooseSecond = millseconds;
        if (selectTime.length() > 16) {
            if (onOff == 0) {
                tvStartTime.setText(selectTime.subSequence(0, 16));
            } else if (onOff == 1) {
                tvEndTime.setText(selectTime.subSequence(0, 16));
            }

        } else {
            if (onOff == 0) {
                tvStartTime.setText(text);
            } else if (onOff == 1) {
                tvEndTime.setText(text);
            }
        }
    }

    public String getDateToString(long time) {
        // Formatting goes through the shared sf field, which uses the device's default time zone.
        Date d = new Date(time);
        return sf.format(d);
    }
}
