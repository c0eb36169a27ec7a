/*
 * Lists a vehicle's trips within a picked date range, with a whole-range summary row on top, and
 * opens a detail screen for the row tapped. The start and end fields are filled through a
 * date-picker dialog, with onOff recording which field is being picked. The search button,
 * pull-down and pull-up all run query(), which checks both dates and calls requestData() to fetch
 * 12 trips per page into mDatas. pageIndex is shared by these paths: it is reset to 1 for a new
 * search and advanced only after a non-empty page. A tap on the summary row requests range
 * indicators; a tap on any other row requests that trip's indicators.
 */
package com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.raltaro.dfcv.adapter.BehaviorAnalysisAdapter;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.behaviorAnalysis.BaseBehaviorAnalysisModel;
import com.raltaro.dfcv.module.behaviorAnalysis.BaseTimeScopeIndicatorsModel;
import com.raltaro.dfcv.module.behaviorAnalysis.BehaviorAnalysisModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.fragment.message.MessageTabFragment;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行为分析 列表
 */
public class BehaviorAnalysisFragment extends BaseBackFragment implements OnDateSetListener {

    /**
     * One-based page number sent as pageIdx. It is reset to 1 by search, pull-down and a new date
     * pick, and incremented only when a page returns rows, so an empty page is asked for again on
     * the next pull-up.
     */
    private int pageIndex = 1;
    private boolean more = true;


    /**
     * The adapter holds this same mDatas list, so changes to mDatas show up after
     * notifyDataSetChanged().
     */
    private BehaviorAnalysisAdapter mAdapter;
    private List<BehaviorAnalysisModel> mDatas;

    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Copied from the two date fields by query() and read afterwards by requestData(); they are
     * not refreshed between those two calls.
     */
    private String start, end;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.listView)
    PullToRefreshListView mListView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Released in onDestroyView(). ButterKnife then sets the bound views to null, which is what
     * the network callbacks test through mListView.
     */
    Unbinder unbinder;


    /**
     * Two 365-day years: 60*60*24*365*2 = 63,072,000 fits in an int, and the trailing 1000L makes
     * the product 63,072,000,000 a long; as an int it would overflow.
     */
    private long twoYears = 60 * 60 * 24 * 365 * 2 * 1000L;  //时间选择器，范围
    /**
     * Two hours is 2 * 3,600,000 = 7,200,000 ms, so this int product does not overflow. It is the
     * picker's first position and becomes the last picked value in onDateSet(), so the dialog
     * reopens on the previous choice.
     */
    private long chooseSecond = System.currentTimeMillis() + 60 * 60 * 1000 * 2; //默认当前系统时间加2小时
    private String selectTime = "2017-12-25 19:00:00";
    /**
     * 0 selects the start field and 1 the end field; at -1, before either field is clicked,
     * onDateSet() fills neither.
     */
    private int onOff = -1;

    /**
     * Rebuilt before each show so its time bounds are computed from the current clock.
     */
    TimePickerDialog mDialogAll;

    public static BehaviorAnalysisFragment newInstance() {
        BehaviorAnalysisFragment fragment = new BehaviorAnalysisFragment();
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

        // Views are bound here before initTitleBar() and init(), because both use the bound
        // fields.
        View view = inflater.inflate(R.layout.fragment_behavior_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        init();
        return attachToSwipeBack(view);
    }


    private void initTitleBar() {
        tbToolbarTitle.setText(R.string.behavior_list);
        tbToolbarRight.setVisibility(View.VISIBLE);
        tbToolbarRight.setText("趋势");
        initToolbarNav(toolbar);
    }

    private void init() {
        // These two lines only log whether a MessageTabFragment is found by findFragment and by
        // findChildFragment; nothing else depends on the result.
        Log.e("Wjj1", "(findFragment(MainFragment.class) == null) 为 " + (findFragment(MessageTabFragment.class) == null));
        Log.e("Wjj1", "(findFragment(MainFragment.class) == null) 为 " + (findChildFragment(MessageTabFragment.class) == null));

        mDatas = new ArrayList<>();

        mAdapter = new BehaviorAnalysisAdapter(_mActivity, mDatas);
        mListView.setAdapter(mAdapter);

        // BOTH turns on pull-down (onRefresh) and pull-up (onLoadMore) together.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position is one ahead of the mDatas index. Position 1 is mDatas[0],
                // the summary row, and position 3 reads the trip at mDatas[2].
                if (NetworkUtils.isConnected()) {

                    if (position == 1) { //时间段内的
                        timeScopeIndicators();
                    } else {
                        indicators(mDatas.get(position - 1).getTripId());
                    }


                } else {
                    new WarningView().toast(_mActivity, R.string.net_no_connected);
                }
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
     * The list is cleared before query() checks the dates, so a pull-down with an empty date field
     * leaves the list empty. With both dates set, query() clears it again and re-adds the summary
     * row.
     */
    public void onRefresh() {
        mDatas.clear();
        pageIndex = 1;
        onLoadMore();
    }


    /**
     * Pull-up runs the same query() as the search button; past page one it keeps the rows shown
     * and appends the next 12.
     */
    public void onLoadMore() {
        query();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The start and end clicks set onOff before the dialog opens, so the callback writes the
     * picked date into the right field.
     */
    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.rl_search,R.id.tb_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_search:
                pageIndex = 1;
                query();

                break;


            case R.id.rl_start_time:
                onOff = 0;
                timepickerSetting();
                mDialogAll.show(_mActivity.getSupportFragmentManager(), "year_month_day");

                break;

            case R.id.rl_end_time:
                onOff = 1;
                timepickerSetting();
                mDialogAll.show(_mActivity.getSupportFragmentManager(), "year_month_day");
                break;

            case R.id.tb_toolbar_right:
                start(BehavioralTendencyFragment.newInstance());
                break;

            default:
                break;
        }
    }


    private void query() {

        // The fields hold what onDateSet() wrote, a date without a time, or nothing if no date has
        // been picked yet.
        start = tvStartTime.getText().toString();
        end = tvEndTime.getText().toString();

        if (start.isEmpty()) {
            Toast.makeText(_mActivity, "请选择开始时间", Toast.LENGTH_LONG).show();
            // Called on every early exit as well, so a pull gesture that cannot load still ends
            // its refresh animation.
            setTipAndNotify();
        } else if (end.isEmpty()) {
            Toast.makeText(_mActivity, "请选择结束时间", Toast.LENGTH_LONG).show();
            setTipAndNotify();
        } else {
            if (NetworkUtils.isConnected()) {
                // A new search (page one) clears first and then adds the summary row, so it sits
                // at index 0; the click handler and timeScopeIndicators() both depend on that.
                if (pageIndex == 1) {
                    mDatas.clear();

                    //第一条"时间段的全局分析"
                    mDatas.add(new BehaviorAnalysisModel("", start, end, "", ""));
                }

                // On a page past 1 this appends to the existing rows without adding a second
                // summary row.
                requestData();
            } else {
                new WarningView().toast(_mActivity, R.string.net_no_connected);
                setTipAndNotify();
            }
        }


    }


    private void timepickerSetting() {
        //时间选择器
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - twoYears)
                .setMaxMillseconds(System.currentTimeMillis() + 1000 * 60 * 150)
                .setCurrentMillseconds(chooseSecond)
                .setThemeColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(_mActivity, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(_mActivity, R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked time is cut to its day by the "yyyy-MM-dd" format, so only the date reaches
        // the text field and the query.
        String text = getDateToString(millseconds);
        selectTime = text;
        chooseSecond = millseconds;
        pageIndex = 1;

        // Text longer than 16 characters is cut to its first 10, the date part; shorter text is
        // written as it stands.
        if (selectTime.length() > 16) {
            if (onOff == 0) {
                tvStartTime.setText(selectTime.subSequence(0, 10));
            } else if (onOff == 1) {
                tvEndTime.setText(selectTime.subSequence(0, 10));
            }
        } else {
            if (onOff == 0) {
                tvStartTime.setText(text);
            } else if (onOff == 1) {
                tvEndTime.setText(text);
            }
        }
    }

    /**
     * Formats in the device's default time zone; the result is ten characters in the form
     * yyyy-MM-dd.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    private void requestData() {
        // The progress dialog opened here is closed only inside onResponse().
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();

        TLog.e("uid = " + UserManager.getInstance().getUser().getUid());
        TLog.e("begin = " + start);
        TLog.e("end = " + end);

        maps.put("uid", UserManager.getInstance().getUser().getUid());
        maps.put("vin", PrefsSys.getVehicleDtos().getVin());
        // The picked dates carry no time, so the start gets midnight and the end the day's last
        // second: an end of 2018-01-03 is sent as "2018-01-03 23:59:59", so that day is included.
        maps.put("begin", start + " 00:00:00");
        maps.put("end", end + " 23:59:59");
        // pageIdx and offset together request page pageIndex of 12 trips each.
        maps.put("pageIdx", "" + pageIndex);
        maps.put("offset", "12");

        XutilsHttp.getInstance().get(HttpConstants.GET_TRIPS_BY_TIME_SCOPE, maps, new XutilsHttp.XCallBack() {

            @Override
            public void onResponse(String result) {

                // The dialog is closed before the view check, so it does not stay open when the
                // fragment's view is gone by the time the reply arrives.
                DialogManager.getInstnce().dismissDialog();
                if (mListView == null) {
                    return;
                }

                // A code of "0" counts as success; any other code shows the server's codeMsg and
                // leaves the list unchanged.
                BaseBehaviorAnalysisModel mData = GsonUtil.GsonToBean(result, BaseBehaviorAnalysisModel.class);

                if ("0".equals(mData.getCode())) {

                    List<BehaviorAnalysisModel> behaviorAnalysisModelList = mData.getData();
                    if (behaviorAnalysisModelList != null && !behaviorAnalysisModelList.isEmpty()) {
                        for (int i = 0; i < behaviorAnalysisModelList.size(); i++) {
                            mDatas.add(behaviorAnalysisModelList.get(i));
                        }
                        TLog.e("mDatas.size = " + mDatas.size());
                        mAdapter.notifyDataSetChanged();
                        // Advanced only here, so the next pull-up asks for the following page only
                        // after this one returned rows.
                        pageIndex++;

                    } else {
                        // An empty or null page adds nothing; after a new search only the summary
                        // row is shown.
                        more = false;
                    }

                    setTipAndNotify();

                } else {
                    new WarningView().toast(_mActivity, mData.getCodeMsg());
                    more = false;
                    setTipAndNotify();
                }
            }
        });
    }


    /**
     * 结束列表的刷新状态
     */
    private void setTipAndNotify() {
        // Ends the pull-to-refresh animation and redraws the list from mDatas.
        mListView.onRefreshComplete();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取选中行程的指标值
     */
    private void indicators(String tripId) {

        // Fetches indicators for the one trip tapped and opens the detail screen in mode 1.
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", UserManager.getInstance().getUser().getUid());
        maps.put("vin", PrefsSys.getVehicleDtos().getVin());
        maps.put("tripId", tripId);

        XutilsHttp.getInstance().get(HttpConstants.INDICATORS, maps, new XutilsHttp.XCallBack() {

            @Override
            public void onResponse(String result) {
                BaseTimeScopeIndicatorsModel m = GsonUtil.GsonToBean(result, BaseTimeScopeIndicatorsModel.class);

                // Navigation requires both a success code and a view that is still bound.
                // Otherwise nothing opens, but the dialog below is still dismissed.
                if ("0".equals(m.getCode()) && mListView != null) {

                    start(BehaviorAnalysisDetailFragment.newInstance(m.getData(), 1));

                }
                DialogManager.getInstnce().dismissDialog();
            }
        });
    }


    /**
     * 这个是时间段内的
     * 认为uid、begin、end三个参数一起即可以知道什么意思了。
     */
    private void timeScopeIndicators() {

        // Fetches indicators for the whole picked range, the tapped summary row, and opens the
        // detail screen in mode 0.
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();

        // These come from the summary row query() built from the picked dates, so this request is
        // sent without the time suffixes that requestData() adds.
        maps.put("begin", mDatas.get(0).getTripStartTime());
        maps.put("end", mDatas.get(0).getTripEndTime());
        maps.put("uid", UserManager.getInstance().getUser().getUid());

        XutilsHttp.getInstance().get(HttpConstants.DET_TIME_SCOPE_INDICATORS, maps, new XutilsHttp.XCallBack() {

            @Override
            public void onResponse(String result) {
                BaseTimeScopeIndicatorsModel m = GsonUtil.GsonToBean(result, BaseTimeScopeIndicatorsModel.class);

                // Mode 0 here and mode 1 in indicators() are the only two values this fragment
                // passes to BehaviorAnalysisDetailFragment.newInstance().
                if ("0".equals(m.getCode()) && mListView != null) {
                    TLog.e("解析成功");
                    start(BehaviorAnalysisDetailFragment.newInstance(m.getData(), 0));   //假设从0进入的，认为时间段全局分析

                }
                DialogManager.getInstnce().dismissDialog();
            }
        });
    }

}
