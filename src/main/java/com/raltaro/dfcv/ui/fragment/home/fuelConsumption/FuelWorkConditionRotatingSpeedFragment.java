/*
 * Shows fuel figures broken down by speed for the vehicle in PrefsSys over a time range the user
 * picks. Tapping either time field opens a picker, and onDateSet writes the result into the field
 * that onOff marks. The query button checks both fields and the network, then requestData fetches
 * the range. A non-empty response is stored and init runs initDatas, which parses the first
 * entry's speedpair string into SpeedPair records, orders them by speed and fills the shared
 * xValues, yValue and pie1 to pie4 lists that the chart setters then read. An empty response hides
 * the charts instead.
 */
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 燃耗分析    - 分析报告  - 工况分析  -车速分析
 */
public class FuelWorkConditionRotatingSpeedFragment extends SupportFragment implements OnDateSetListener {


    /**
     * Set in onCreateView and released in onDestroyView; after unbinding, the bound view fields
     * are null, which the request callback checks through llPie.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.query)
    Button query;
    @BindView(R.id.tv_overall_fuel_consumption)
    TextView tvOverallFuelConsumption;
    @BindView(R.id.tv_total_mileage)
    TextView tvTotalMileage;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;


    @BindView(R.id.barChart)
    BarChart barChart;

    /**
     * Two 365-day years in milliseconds; the L literal makes the final product long before it
     * could overflow int. The picker's earliest allowed time is the current time minus this span.
     */
    private long twoYears = 365 * 24 * 60 * 60 * 1000L * 2; // 时间选择控件向前可选的时间跨度（两年）
    /**
     * Initial picker position, two hours after the fragment is created; each pick replaces it so
     * the picker reopens where the user left it.
     */
    private long chooseSecond = System.currentTimeMillis() + 120 * 60 * 1000;
    /**
     * Last formatted pick from onDateSet; the initial literal is overwritten on the first pick.
     */
    private String selectTime = "2017-12-25 19:00:00";
    private String startTime;
    private String endTime;
    TimePickerDialog mDialogAll;
    /**
     * Which field the picker writes to: 0 for start, 1 for end, -1 (initial) for neither.
     */
    private int onOff = -1;
    /**
     * Formatter used by getDateToString; its pattern decides the text placed in the time fields
     * and sent as startTime and endTime.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    private BarChartManager barChartManager;
    /**
     * Bar chart series filled by initDatas, one entry per speed record in ascending-speed order.
     */
    private ArrayList<Float> xValues = new ArrayList<>();
    private List<Float> yValue = new ArrayList<>();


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
    /**
     * Integer percentages for the four pie charts (frequency, fuel, mileage, time), index-aligned
     * with the sorted speed records.
     */
    private List<Integer> pie1 = new ArrayList<>();
    private List<Integer> pie2 = new ArrayList<>();
    private List<Integer> pie3 = new ArrayList<>();
    private List<Integer> pie4 = new ArrayList<>();
    @BindView(R.id.ll_pie)
    LinearLayout llPie;

    /**
     * Holds the last non-empty server list; only its first element is read.
     */
    private List<FuelWorkConditionSpeed> fuelWorkConditionSpeedList = new ArrayList<>();
    /**
     * Records parsed from the speedpair string in server order, before sorting.
     */
    private List<SpeedPair> speedPairs = new ArrayList<>();
    /**
     * Total time in whole seconds, derived from the millisecond total.
     */
    private int totalLength = 0;

    public FuelWorkConditionRotatingSpeedFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FuelWorkConditionRotatingSpeedFragment.
     */
    public static FuelWorkConditionRotatingSpeedFragment newInstance() {
        FuelWorkConditionRotatingSpeedFragment fragment = new FuelWorkConditionRotatingSpeedFragment();
        // The Bundle is empty and onCreate reads nothing from it, so every instance starts with
        // the same state.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fuel_work_condition_rotating_speed, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    private void init() {
        // initDatas must run first, because the chart setters only read the lists it fills. The
        // containers are made visible afterwards because an earlier empty response may have hidden
        // them.
        initDatas();
        setBarChart();
        setPieChart1();
        setPieChart2();
        setPieChart3();
        setPieChart4();
        llPie.setVisibility(View.VISIBLE);
        rlBar.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        // Clears the previous query's results so a new query replaces them instead of appending.
        speedPairs.clear();
        xValues.clear();
        yValue.clear();
        pie1.clear();
        pie2.clear();
        pie3.clear();
        pie4.clear();

        // Only the first entry of the list is read; requestData calls init only when the list is
        // not empty.
        FuelWorkConditionSpeed fuelWorkConditionSpeed = fuelWorkConditionSpeedList.get(0);
        // Items are separated by ';' and each item's fields by ','. The five fields are parsed in
        // order as int, int, long, double and double for the SpeedPair constructor, so an item
        // with fewer fields or a non-numeric field throws and aborts init.
        String[] speedpairList = fuelWorkConditionSpeed.getSpeedpair().split(";");
        TLog.e("speedpairList.length = " + speedpairList.length);
        for (int i = 0; i < speedpairList.length; i++) {
            String[] speedPairStr = speedpairList[i].split(",");
            speedPairs.add(new SpeedPair(Integer.parseInt(speedPairStr[0]), Integer.parseInt(speedPairStr[1]), Long.parseLong(speedPairStr[2]), Double.parseDouble(speedPairStr[3]), Double.parseDouble(speedPairStr[4])));
        }
        // Speeds are copied into an array so they can be sorted without moving the records.
        int[] ints = new int[speedPairs.size()];
        for (int i = 0; i < speedPairs.size(); i++) {
            ints[i] = speedPairs.get(i).getSpeed();
        }
        // 按速度升序排列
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
        // Rebuilds the records in sorted order by taking, for each sorted speed, the first record
        // with that speed. If two records share a speed, the first match appears twice and the
        // other is dropped: records A, B, C with speeds 2, 1, 2 give B, A, A.
        List<SpeedPair> speedPairs1 = new ArrayList<>();
        for (int i = 0; i < ints.length; i++) {
            for (int j = 0; j < ints.length; j++) {
                if (ints[i] == speedPairs.get(j).getSpeed()) {
                    speedPairs1.add(speedPairs.get(j));
                    break;
                }
            }
        }

        // Summed only for logging; the displayed total comes from getTotaltime.
        long totalTime = 0;
        TLog.e("speedPairs1.size() = " + speedPairs1.size());
        for (int i = 0; i < speedPairs1.size(); i++) {
            totalTime += speedPairs1.get(i).getTime();
            TLog.e("" + speedPairs1.get(i).getTime());
        }
        TLog.e("totalTime = " + totalTime);

        for (int i = 0; i < speedPairs1.size(); i++) {
            // Each x value is speed*10+5, so speed 3 plots at 35.0.
            xValues.add((float) (speedPairs1.get(i).getSpeed() * 10 + 5.0));
        }
        int frequency = 0;
        for (int i = 0; i < speedPairs1.size(); i++) {
            // y is fuel per 100 units of mileage: fuel 12.5 over mile 250 gives 5.0.
            yValue.add((float) (speedPairs1.get(i).getFuel() / speedPairs1.get(i).getMile() * 100.00));
            frequency += speedPairs1.get(i).getFrequency();
        }

        // 最后一项取剩余百分比，保证总和为100
        for (int i = 0; i < speedPairs1.size(); i++) {
            if (i != speedPairs1.size() - 1) {
                // Integer division truncates each share: frequencies 1, 1, 1 give 33 and 33, and
                // the last slot then gets 100 - 66 = 34. A frequency total of zero makes this
                // division throw ArithmeticException.
                pie1.add(speedPairs1.get(i).getFrequency() * 100 / frequency);
            } else {
                int s = 0;
                for (int j = 0; j < speedPairs1.size() - 1; j++) {
                    s += pie1.get(j);
                }
                pie1.add(100 - s);
            }

            if (i != speedPairs1.size() - 1) {
                // Fuel, mileage and time shares are rounded half-up through getInt instead of
                // truncated, and the last slot still absorbs the difference: shares of 33.5, 33.5
                // and 33.0 become 34, 34 and 32.
                pie2.add(getInt((speedPairs1.get(i).getFuel() / fuelWorkConditionSpeed.getTotalfuel() * 100.00)));
            } else {
                int s = 0;
                for (int j = 0; j < speedPairs1.size() - 1; j++) {
                    s += pie2.get(j);
                }
                pie2.add(100 - s);
            }
            if (i != speedPairs1.size() - 1) {
                pie3.add(getInt(speedPairs1.get(i).getMile() / fuelWorkConditionSpeed.getTotalmile() * 100.00));
            } else {
                int s = 0;
                for (int j = 0; j < speedPairs1.size() - 1; j++) {
                    s += pie3.get(j);
                }
                pie3.add(100 - s);
            }
            if (i != speedPairs1.size() - 1) {
                // Multiplying by 100.00 before dividing makes the division floating point,
                // whatever the getters return.
                pie4.add(getInt(speedPairs1.get(i).getTime() * 100.00 / fuelWorkConditionSpeed.getTotaltime()));
            } else {
                int s = 0;
                for (int j = 0; j < speedPairs1.size() - 1; j++) {
                    s += pie4.get(j);
                }
                pie4.add(100 - s);
            }
        }


        // Logging only; nothing below depends on these loops.
        for (int i = 0; i < speedPairs1.size(); i++) {
            TLog.e("pie1_" + i + " = " + pie1.get(i));
        }
        for (int i = 0; i < speedPairs1.size(); i++) {
            TLog.e("pie2_" + i + " = " + pie2.get(i));
        }
        for (int i = 0; i < speedPairs1.size(); i++) {
            TLog.e("pie3_" + i + " = " + pie3.get(i));
        }
        for (int i = 0; i < speedPairs1.size(); i++) {
            TLog.e("pie4_" + i + " = " + pie4.get(i));
        }

        // Totals are shown exactly as received, without rounding.
        tvOverallFuelConsumption.setText("总油耗  " + fuelWorkConditionSpeed.getTotalfuel() + "L");
        tvTotalMileage.setText("总里程  " + fuelWorkConditionSpeed.getTotalmile() + "Km");
        // Converts milliseconds to whole seconds. The label shows hours:minutes:seconds without
        // zero padding, so 3725000 ms gives 3725 s and "1:2:5".
        totalLength = fuelWorkConditionSpeed.getTotaltime() / 1000;
        tvTotalTime.setText("总时长  " + totalLength / 3600 + ":"
                + ((totalLength - 3600 * (totalLength / 3600)) / 60) + ":"
                + (totalLength - 3600 * (totalLength / 3600) - ((totalLength - 3600 * (totalLength / 3600)) / 60) * 60)
        );
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, and setScale rounds it half-up: 33.5
     * gives 34 and 33.49 gives 33. A NaN or infinite input, as from a zero total, makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    public int getInt(double num) {
        BigDecimal bd = new BigDecimal(num);
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and nulls the view fields that the request callback
        // checks.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // onOff tells onDateSet which field receives the pick. A new dialog is built on
                // each tap so its bounds follow the current time and chooseSecond.
                onOff = 0;
                timepickerSetting();
                mDialogAll.show(_mActivity.getSupportFragmentManager(), "all");
                break;
            case R.id.tv_end_time:
                onOff = 1;
                timepickerSetting();
                mDialogAll.show(_mActivity.getSupportFragmentManager(), "all");
                break;
            case R.id.query:
                query();
                break;
        }
    }

    private void query() {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // Checks run in order (start field, end field, then connectivity), and a request is sent
        // only when all pass.
        if (startTime.isEmpty()) {
            Toast.makeText(_mActivity, "请选择开始时间", Toast.LENGTH_LONG).show();
        } else if (endTime.isEmpty()) {
            Toast.makeText(_mActivity, "请选择结束时间", Toast.LENGTH_LONG).show();
        } else {
            if (NetworkUtils.isConnected()) {
                requestData();
            } else {
                new WarningView().toast(_mActivity, R.string.net_no_connected);
            }
        }
    }

    private void requestData() {
        // The loading dialog shown here is dismissed as the first step of onResponse.
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();
        // The range is sent as the two fields' displayed text, unchanged.
        maps.put("vin", PrefsSys.getVehicleDtos().getVin());
        maps.put("startTime", startTime);
        maps.put("endTime", endTime);
        XutilsHttp.getInstance().get(HttpConstants.FULE_SPEED, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                // A null llPie means the view was destroyed while the request ran, so the response
                // is dropped.
                if (llPie == null) {
                    return;
                }
                FuelWorkCondition fuelWorkCondition = GsonUtil.GsonToBean(result, FuelWorkCondition.class);
                // The stored list is cleared before the emptiness check, so an empty response
                // leaves nothing from an earlier query.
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
                // init reads only the first element of the stored list.
                init();
            }
        });


    }

    //时间选择控件的设置
    private void timepickerSetting() {
        // Allows picks from two years before now up to 150 minutes after now, starting at
        // chooseSecond, with year, month, day, hour and minute wheels. The result comes back
        // through this fragment's onDateSet.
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
                .setCyclic(false) // 不显示循环效果
                .setMinMillseconds(System.currentTimeMillis() - twoYears) // 设置最小时间
                .setMaxMillseconds(System.currentTimeMillis() + 150 * 60 * 1000)
                .setCurrentMillseconds(chooseSecond)
                .setThemeColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary)) //设置醒目的颜色
                .setType(Type.ALL) //设置模式（年月日+时分）
                .setWheelItemTextNormalColor(ContextCompat.getColor(_mActivity, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(_mActivity, R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    //时间选择控件的设置的回调函数
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The timestamp is formatted with sf. Text longer than 16 characters is cut to its first
        // 16, otherwise it is written whole into the field onOff selects. If onOff is still -1,
        // neither field changes.
        String text = getDateToString(millseconds);                //格式化后的时间
        selectTime = text;                                          //已选择的时间
        chooseSecond = millseconds;                                //选择的时间戳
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

    // 格式化时间
    public String getDateToString(long time) {
        // Uses the device's default time zone, since sf sets none.
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * @Description: 设置柱状图
     */
    private void setBarChart() {
        // A new BarChartManager is made on each query and given the sorted xValues and yValue
        // lists.
        barChartManager = new BarChartManager(barChart);
        barChartManager.showBarChart(xValues, yValue, "速度平均油耗", Color.rgb(250, 128, 10));
    }


    private void setPieChart1() {
        // Pie 1 shows each speed record's share of the frequency total. Labels number slices 1, 2,
        // 3 in ascending-speed order, not by speed value.
        pieChartManager1 = new PieChartManager(pieChart1);
        ArrayList<PieEntry> pieEntryList = new ArrayList<PieEntry>();
        for (int i = 0; i < pie1.size(); i++) {
            pieEntryList.add(new PieEntry(pie1.get(i), "速度" + (i + 1) + "  " + String.valueOf(pie1.get(i)) + "%"));
        }

        // Eleven colours, the first ten being one five-colour run repeated twice.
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
        // Pie 2 shows each speed record's share of total fuel, built like pie 1.
        pieChartManager2 = new PieChartManager(pieChart2);
        ArrayList<PieEntry> pieEntryList = new ArrayList<PieEntry>();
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
        // Pie 3 shows each speed record's share of total mileage.
        pieChartManager3 = new PieChartManager(pieChart3);
        ArrayList<PieEntry> pieEntryList = new ArrayList<PieEntry>();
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
        // Pie 4 shows each speed record's share of total time.
        pieChartManager4 = new PieChartManager(pieChart4);
        ArrayList<PieEntry> pieEntryList = new ArrayList<PieEntry>();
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
}
