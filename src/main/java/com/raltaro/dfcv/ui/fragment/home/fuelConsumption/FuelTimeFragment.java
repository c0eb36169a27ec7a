/*
 * Shows a paged list of FuelTime records for the current user and vehicle between a start and an
 * end time that the user picks. Tapping the start or end row sets onOff and opens a freshly built
 * TimePickerDialog, and onDateSet writes the chosen minute into the matching text view. Search and
 * pull-down reset pageIndex to 1 while pull-up keeps it, and all three go through requestData.
 * requestData reads both text views, fetches one page, and clears or extends mDatas, the list the
 * adapter shows. Tapping a row asks the parent FuelConsumptionFragment to open a detail screen for
 * that record.
 */
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.adapter.FuelTimeAdapter;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.fuelTime.BaseFuelTime;
import com.raltaro.dfcv.module.fuelTime.FuelTime;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class FuelTimeFragment extends SupportFragment implements OnDateSetListener{
    Unbinder unbinder;
    @BindView(R.id.fuel_time_list)
    PullToRefreshListView mListView;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * The adapter holds this same list, so it is changed in place (clear, addAll) and then
     * notifyDataSetChanged is called. It is assigned only in init, together with a new adapter.
     */
    private List<FuelTime> mDatas;
    private FuelTimeAdapter mAdapter;
    private final int pageSize = 10;
    /**
     * One-based number of the next page to ask for. onRefresh and query reset it to 1, and it is
     * incremented only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private boolean more = true;
    private String startTime;
    private String endTime;
    TimePickerDialog mDialogAll;
    /**
     * For four-digit years this pattern gives 19 characters. onDateSet keeps the first 16 (to the
     * minute), and requestData adds ":00" back before sending.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The int product 60*60*24*365*2 = 63,072,000 fits in an int before the final long factor,
     * giving 63,072,000,000 ms, or 730 days.
     */
    private long twoYears = 60 * 60 * 24 * 365 * 2 * 1000L;
    /**
     * Where the picker wheel starts. It is first set at construction to two hours (7,200,000 ms)
     * ahead, which lies inside the picker's upper limit, and after each pick it holds the last
     * chosen time.
     */
    private long chooseSecond=System.currentTimeMillis()+7200000;
    private String selectTime = "2017-12-25 19:00:00";
    /**
     * Stays -1 until a time row is tapped, then 0 for the start field and 1 for the end field, so
     * onDateSet knows which text view to fill.
     */
    private int onOff = -1;
    public FuelTimeFragment() {
        // Required empty public constructor
    }

    public static FuelTimeFragment newInstance() {
        FuelTimeFragment fragment = new FuelTimeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuel_time, container, false);
        // Binding must come before init, because init uses mListView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }
    private void init() {
        mDatas = new ArrayList<>();
        mAdapter = new FuelTimeAdapter(_mActivity, mDatas);
        mListView.setAdapter(mAdapter);
        // BOTH turns on pull-down, which is routed to onRefresh, and pull-up, which is routed to
        // onLoadMore.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reduced by one because PullToRefreshListView puts a header row
                // first, so the first record arrives as position 1.
                TLog.e("position = "+position);
                ((FuelConsumptionFragment)getParentFragment())
                        .startBrotherFragment(FuleConsumptionDetailFragment.newInstance(mDatas.get(position-1)));
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }
        });
    }


    /**
     * After this reset, the response branch for page one clears the old rows before adding the new
     * page.
     */
    public void onRefresh() {
        pageIndex = 1;//页面重置
        onLoadMore();
    }


    /**
     * Pull-up asks for the current pageIndex, which already points past the last page that was
     * added.
     */
    public void onLoadMore() {
        requestData();
    }
    private void requestData() {
            startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        Log.e("zhang", "startTime=" + startTime);
        // Both fields must hold text. Otherwise a toast asks for the start and end times and the
        // refresh animation is stopped.
        if (!startTime.isEmpty() && !endTime.isEmpty()){
        if (!NetworkUtils.isConnected()) {
            new WarningView().toast(_mActivity, R.string.net_no_connected);
            setTipAndNotify();
        } else {
            // The dialog is dismissed first thing in onResponse.
            DialogManager.getInstnce().showDialog(_mActivity);
            Map<String, String> maps = new HashMap<>();
            maps.put("uid",UserManager.getInstance().getUser().getUid());
            maps.put("vin", PrefsSys.getVehicleDtos().getVin());
            // The text views hold "yyyy-MM-dd HH:mm" as set by onDateSet, so adding ":00" gives
            // the full "yyyy-MM-dd HH:mm:ss" form.
            maps.put("startTime", startTime+":00");
            maps.put("endTime", endTime+":00");
            maps.put("pageIdx", "" + pageIndex);
            maps.put("pageSize", "10");
            XutilsHttp.getInstance().get(HttpConstants.FULE_TIME, maps, new XutilsHttp.XCallBack() {
                @Override
                public void onResponse(String result) {
                    DialogManager.getInstnce().dismissDialog();
                    // ButterKnife's unbind in onDestroyView sets the bound views to null, so a
                    // response that arrives after the view is gone stops here.
                    if (mListView == null) {
                        return;
                    }
                    if (result.isEmpty()) {
                        new WarningView().toast(_mActivity,"服务端错误");
                        setTipAndNotify();
                    } else {
                        BaseFuelTime baseFuelTime = GsonUtil.GsonToBean(result, BaseFuelTime.class);
                        if ("0".equals(baseFuelTime.getCode())) {
                            // A new search (page one) replaces the list, also with an empty
                            // page; an empty pull-up keeps the rows shown and leaves pageIndex
                            // unchanged, so a later pull-up asks for the same page again.
                            if (pageIndex == 1) {
                                mDatas.clear();
                            }
                            if (baseFuelTime.getList().size() == 0) {
                                more = false;
                            } else {
                                mDatas.addAll(baseFuelTime.getList());
                                pageIndex++;
                            }
                            setTipAndNotify();
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // A non-"0" code keeps the rows already shown and only ends the pull
                            // animation.
                            more = false;
                            setTipAndNotify();
                        }
                    }
                }
            });

        }
        }else {
            new WarningView().toast(_mActivity,"请输入起止时间");
            setTipAndNotify();
        }
    }

    /**
     * Ends the pull-to-refresh animation. Each exit of requestData calls it while the view still
     * exists, so the header or footer does not keep spinning.
     */
    private void setTipAndNotify() {
        mListView.onRefreshComplete();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the null check in the response callback relies on.
        unbinder.unbind();
    }

    /**
     * The dialog is rebuilt on every open so its limits follow the current clock. The earliest
     * time is now minus twoYears and the latest is now plus 9,000,000 ms (two and a half hours).
     * The wheel starts at chooseSecond.
     */
    private void timepickerSetting() {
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
                .setMaxMillseconds(System.currentTimeMillis() + 9000000)
                .setCurrentMillseconds(chooseSecond)
                .setThemeColor(ContextCompat.getColor(_mActivity,R.color.colorPrimary))

                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(_mActivity,R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(_mActivity,R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // For a pick formatted as "yyyy-MM-dd HH:mm:ss", the text fields get the first 16
        // characters, "yyyy-MM-dd HH:mm". The shorter else branch writes the whole text.
        String text = getDateToString(millseconds);
        selectTime=text;
        // Stored so that the next time the picker opens, its wheel starts at this pick.
        chooseSecond = millseconds;
        if (selectTime.length()>16){
            if (onOff == 0){
                tvStartTime.setText(selectTime.subSequence(0,16));
            }else if (onOff == 1){
                tvEndTime.setText(selectTime.subSequence(0,16));
            }

        }else
        if (onOff == 0){
            tvStartTime.setText(text);
        }else if (onOff == 1){
            tvEndTime.setText(text);
        }

    }

    //简单转换格式
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @OnClick({R.id.rl_end_time, R.id.rl_search,R.id.rl_start_time})
    public void onViewClicked(View view) {
        // Each time row sets onOff before building and showing the dialog, so the callback fills
        // the field that was tapped.
        switch (view.getId()) {
            case R.id.rl_end_time:
                onOff = 1;
                timepickerSetting();
                mDialogAll.show(_mActivity.getSupportFragmentManager(), "all");
                break;
            case R.id.rl_search:
                query();
                break;
            case R.id.rl_start_time:
                onOff = 0;
                timepickerSetting();
                mDialogAll.show(_mActivity.getSupportFragmentManager(), "all");
                break;
        }
    }

    /**
     * A search tap starts again from page one, just as pull-down does.
     */
    private void query(){
        pageIndex = 1;
        requestData();
    }
}
