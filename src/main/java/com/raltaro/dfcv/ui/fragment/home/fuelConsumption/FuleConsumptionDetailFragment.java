/*
 * Shows one recorded trip: its times, duration, mileage, fuel used and average speed, plus its
 * route on an AMap map that can be replayed. The FuelTime handed to newInstance is read back in
 * onCreate. onCreateView then binds the views, fills the text, wires the SeekBar and requests the
 * route, and the response fills latlngList and calls initData. The SeekBar's progress is the
 * number of route points drawn, so every redraw goes through its listener into drawLine. Replay
 * posts runnable on timer, which messages handler, which advances the progress and reposts
 * runnable every 500 ms until the end.
 */
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.fuelTime.FuelTime;
import com.raltaro.dfcv.module.fuelTime.FuleTimeRoute;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FuleConsumptionDetailFragment extends BaseBackFragment {

    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fule_detail_mapView)
    MapView mapView;
    @BindView(R.id.tv_fule_speed)
    TextView tvFuleSpeed;
    @BindView(R.id.tv_fule_km)
    TextView tvFuleKm;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.fule_detail_long)
    TextView tvLong;
    @BindView(R.id.fule_detail_consume)
    TextView tvConsume;
    @BindView(R.id.fule_detail_mile)
    TextView tvMile;
    @BindView(R.id.tv_fule_detail_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_fule_detail_endTime)
    TextView tvEndTime;
    @BindView(R.id.sb_fule_detail)
    SeekBar processBar;
    /**
     * Set in onCreateView and released in onDestroyView, after which every bound view field is
     * null.
     */
    Unbinder unbinder;
    private AMap aMap;
    /**
     * The car marker placed by the latest drawLine call.
     */
    private Marker mMarker;
    private FuelTime fuelTime;
    /**
     * Full route in the order received; point i is the last one drawn when the progress is i + 1.
     */
    private List<LatLng> latlngList = new ArrayList<>();
    /**
     * The first progress points of latlngList, rebuilt on every progress change and drawn as the
     * line.
     */
    private List<LatLng> latlngList_path = new ArrayList<>();
    private int lstSize;   // 点数
    /**
     * runnable only sends message 1, so removing it from timer is what stops a replay between
     * steps.
     */
    public Handler timer = new Handler();
    public Runnable runnable = null;

    /**
     * Each replay tick moves the progress forward by a tenth of the points (lstSize / 10), or by
     * one point when there are fewer than ten.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int curpro = processBar.getProgress();//获取当前进度条的位置
                    // Snaps a dragged position down to a multiple of lstSize / 10; with 25 points
                    // the step is 2, so a progress of 7 becomes 6.
                    if ((curpro != processBar.getMax()) && (lstSize >= 10)) {
                        curpro = getCurpro(curpro);
                    }
                    if (curpro != processBar.getMax()) {//当进度条不为最大值时
                        if (latlngList.size() < 10) {//如果数据不足十个采集点
                            processBar.setProgress(curpro + 1);//设置进度条当前位置
                        } else {//数据不少于10个采集点
                            // With 25 points, from 24 the step of 2 would pass 25, so 24 + 5 = 29
                            // is set, which the SeekBar limits to its max of 25; the next tick
                            // sees the max and stops.
                            int lastPoints = lstSize % 10;//取点取不尽的点数
                            if (lstSize / 10 + curpro > lstSize) {//如果前进后超过总采集点数
                                processBar.setProgress(curpro + lastPoints);//设置小车走到终点
                            } else {//普通情况下，每次前进总点数的十分之一
                                processBar.setProgress(lstSize / 10 + curpro);//按照取点逻辑移动seekbar
                            }
                        }
                        //每隔500毫秒再从新执行一次run()方法
                        timer.postDelayed(runnable, 500);
                    } else {
                        // At the end nothing is reposted, so the loop ends here and the button
                        // reads as idle again.
                        processBar.setProgress(curpro);
                        btnReplay.setText("回放");//改变文字
                    }
                    break;
                default:
                    break;
            }


        }
    };

    /**
     * The "FuelTime" key must match the one read in onCreate.
     */
    public static FuleConsumptionDetailFragment newInstance(FuelTime fule) {
        FuleConsumptionDetailFragment fragment = new FuleConsumptionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FuelTime", fule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments fuelTime stays null, yet init reads it unconditionally.
        if (getArguments() != null) {
            fuelTime = (FuelTime) getArguments().getSerializable("FuelTime");
            TLog.e("fuelTime.getEndTime() = " + fuelTime.getEndTime());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fule_consumption_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The AMap MapView needs onCreate before getMap is used in init; its other lifecycle calls
        // are forwarded further down.
        mapView.onCreate(savedInstanceState);
        initTitleBar();
        init();
        return attachToSwipeBack(view);
    }

    private void initTitleBar() {
        tbToolbarTitle.setText(R.string.fuel_consumption_detail);
        tbToolbarRight.setVisibility(View.INVISIBLE);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();

                // Drops a pending replay step so it cannot run after leaving the screen.
                timer.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // A back press that does not go through the toolbar also stops the replay loop.
        timer.removeCallbacks(runnable);

        return super.onBackPressedSupport();
    }

    private void init() {
        tvStartTime.setText(fuelTime.getStartTime());
        tvEndTime.setText(fuelTime.getEndTime());
        tvLong.setText("时长： " + String.format("%.2f", fuelTime.getTotalDriverTime()) + " h");
        tvMile.setText("里程： " + String.format("%.2f", fuelTime.getTotalMile()) + " km");
        tvConsume.setText("油耗： " + String.format("%.2f", fuelTime.getTotalGasoline()) + " L");
        BigDecimal b1 = new BigDecimal(Double.toString(fuelTime.getTotalMile()));
        BigDecimal b2 = new BigDecimal(Double.toString(fuelTime.getTotalDriverTime()));
        // Average speed is rounded half up to whole km/h; for example 125.5 km / 2.5 h = 50.2,
        // shown as 50.0. Building BigDecimal from Double.toString uses the decimal text rather
        // than the binary value. A driving time of zero shows a speed of 0.
        double speed = b2.signum() == 0 ? 0 : b1.divide(b2, 0, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvFuleSpeed.setText("平均时速： " + speed + " km/h");
        tvFuleKm.setText("百公里油耗： " + fuelTime.getHundredGasoline() + " L");

        processBar.setSelected(false);
        processBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            /**
             * 当进度改变的时候会执行
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 draws nothing and leaves the map as it was.
                latlngList_path.clear();
                if (progress != 0) {
                    for (int i = 0; i < seekBar.getProgress(); i++) {
                        latlngList_path.add(latlngList.get(i));
                    }
                    drawLine(latlngList_path, progress);
                }
                // Sleeps 100 ms on the thread that delivers the callback, for every progress
                // change.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 确定位置后松开拖动的时候执行
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Draws the route up to the point where the drag was released.
                latlngList_path.clear();
                int current = seekBar.getProgress();
                if (current != 0) {
                    for (int i = 0; i < seekBar.getProgress(); i++) {
                        latlngList_path.add(latlngList.get(i));
                    }
                    drawLine(latlngList_path, current);
                }
            }
        });

        runnable = new Runnable() {
            @Override
            public void run() {
                handler.sendMessage(Message.obtain(handler, 1));
            }
        };

        // The route is requested only once a map exists, because initData and drawLine use aMap.
        if (aMap == null) {
            aMap = mapView.getMap();
            if (null != aMap) {
                getRouteByURL();//获取轨迹的经纬度
            }
        }

    }

    private void getRouteByURL() {

        // When offline, only a warning is shown and no request is made.
        if (NetworkUtils.isConnected()) {
            DialogManager.getInstnce().showDialog(_mActivity);
            Map<String, String> maps = new HashMap<>();
            maps.put("uid", UserManager.getInstance().getUser().getUid());
            maps.put("routeTripId", fuelTime.getRouteTripId());
            String url = HttpConstants.FULE_TIME_DETAIL;
            XutilsHttp.getInstance().get(url, maps, new XutilsHttp.XCallBack() {
                @Override
                public void onResponse(String result) {
                    DialogManager.getInstnce().dismissDialog();
                    // The response can arrive after onDestroyView has nulled the views, so it is
                    // dropped then.
                    if (processBar == null) {
                        return;
                    }
                    FuleTimeRoute fuleTimeRoute = GsonUtil.GsonToBean(result, FuleTimeRoute.class);
                    Log.e("routeLog", "fuleTimeRoute=" + fuleTimeRoute.toString());
                    // Only code "0" is handled as success; any other code shows the server's
                    // message.
                    if ("0".equals(fuleTimeRoute.getCode())) {
                        if (fuleTimeRoute.getData() == null) {
                            Toast.makeText(_mActivity, PrefsSys.getVehicleDtos().getLpn() + "在当前时间段内没有轨迹", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!fuleTimeRoute.getData().getLat().isEmpty()) {
                                String s1 = fuleTimeRoute.getData().getLon();
                                String s2 = fuleTimeRoute.getData().getLat();
                                // Longitudes and latitudes come as two comma-separated lists that
                                // are paired by index into LatLng(lat, lon).
                                String[] lons = s1.split(",");
                                String[] lats = s2.split(",");
                                Log.e("routeLog", "lons=" + lons);
                                Log.e("routeLog", "lats=" + lats);
                                // If the lists differ in length, no point is added and only a log
                                // line is written.
                                if (lons.length == lats.length) {
                                    for (int i = 0; i < lons.length; i++) {
                                        latlngList.add(new LatLng(Double.parseDouble(lats[i]), Double.parseDouble(lons[i])));
                                    }
                                    Log.e("routeLog", latlngList.toString());
                                    initData();
                                } else {
                                    Log.e("routeLog", "经纬度不一样长");
                                }
                            } else {
                                Toast.makeText(_mActivity, "获取定位异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Toast.makeText(_mActivity, fuleTimeRoute.getCodeMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } else {
            new WarningView().toast(_mActivity, R.string.net_no_connected);
        }
    }


    private void initData() {
        // The point count becomes the SeekBar max, so progress equals the number of points drawn.
        lstSize = latlngList.size();
        processBar.setMax(lstSize);
        if (lstSize != 0) {
            // Setting the progress to the max fires onProgressChanged, which draws the whole route
            // with its end marker.
            processBar.setProgress(lstSize);
        }
        //最顶部经纬度，最底部经纬度
        double min_Lat = latlngList.get(0).latitude;
        double max_Lat = latlngList.get(0).latitude;
        LatLng southWestLatLng = null;
        LatLng northEastLatLng = null;
        for (int i = 1; i < lstSize; i++) {
            if (min_Lat > latlngList.get(i).latitude) {
                min_Lat = latlngList.get(i).latitude;
            }
            if (max_Lat < latlngList.get(i).latitude) {
                max_Lat = latlngList.get(i).latitude;
            }
        }
        for (int i = 0; i < lstSize; i++) {
            if (min_Lat == latlngList.get(i).latitude) {
                southWestLatLng = new LatLng(min_Lat, latlngList.get(i).longitude);
            }
            if (max_Lat == latlngList.get(i).latitude) {
                northEastLatLng = new LatLng(max_Lat, latlngList.get(i).longitude);
            }
        }
        LatLngBounds bounds = getLatLngBounds(latlngList);
        Log.e("mapLog", "获取屏幕的宽度 = " + ScreenUtils.getScreenWidth());
        // The camera is moved twice, and the second move, fitting all points with 10 px padding,
        // is the view that remains.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, ScreenUtils.getScreenWidth() / 2));
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }

    /**
     * @param pointList 经纬度集合
     * @return 包含当前经纬度集合全部点的范围
     */
    private LatLngBounds getLatLngBounds(List<LatLng> pointList) {
        // Includes every point, so the bounds span the whole route.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pointList.size(); i++) {
            LatLng p = pointList.get(i);
            b.include(p);
        }
        return b.build();
    }

    /**
     * Redraws the map for a progress of current: the car at point current - 1, the line so far,
     * the start marker, and the end marker once the route is complete.
     */
    private void drawLine(List<LatLng> list, int current) {
        // clear removes the old line and markers, so each call rebuilds the whole scene.
        aMap.clear();
        // current must be at least 1; the listeners skip drawLine for progress 0.
        LatLng replayGeoPoint = latlngList.get(current - 1);
        if (mMarker != null) {
            mMarker.destroy();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(replayGeoPoint).title("起点").snippet(" ")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.car)))
                .anchor(0.5f, 0.5f);
        mMarker = aMap.addMarker(markerOptions);

        // A line needs at least two points, so a progress of 1 shows only the car and start
        // markers.
        if (latlngList_path.size() > 1) {
            PolylineOptions polylineOptions = new PolylineOptions().
                    addAll(latlngList_path).color(Color.rgb(9, 129, 240))
                    .width(6);
            aMap.addPolyline(polylineOptions);
        }
        aMap.addMarker(new MarkerOptions()
                .position(latlngList.get(0))
                .title("起点")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.fule_detail_start1))));

        // The end marker appears only when the drawn prefix covers every point, that is at max
        // progress.
        if (latlngList_path.size() == lstSize) {
            aMap.addMarker(new MarkerOptions()
                    .position(latlngList.get(lstSize - 1))
                    .title("终点")
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.fule_detail_end1))));
        }
    }

    //返回距离当前拖动位置的十份点对应的点
    private int getCurpro(int curpro) {
        // Finds the tenth-sized slot holding curpro and returns its start; with 25 points, curpro
        // 5 lies in slot 2 ([4, 6)) and yields 4.
        for (int i = 0; i < lstSize; i++) {
            if ((curpro >= lstSize / 10 * i) && (curpro < lstSize / 10 * (i + 1))) {
                return lstSize / 10 * i;
            }
        }
        // Reached only when no slot matched; a position within the leftover points counts as the
        // end.
        if ((curpro + lstSize % 10) >= lstSize) {//超过或者等于最后的时候都return总数
            return lstSize;
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A swipe-back leaves without onBackPressedSupport, so the replay loop is stopped here too.
        timer.removeCallbacks(runnable);
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is told about resume and pause along with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView keep its own state with the fragment's saved state.
        mapView.onSaveInstanceState(outState);
    }


    @OnClick(R.id.btn_replay)
    public void onViewClicked() {
        // The button's text holds the replay state: "回放" means idle and "停止" means playing.
        if (btnReplay.getText().toString().trim().equals("回放")) {
            //开始回放前先判断是否有轨迹点
            if (latlngList.size() > 0) {
                // Restarting from 0 draws nothing, and the first tick comes 10 ms later.
                processBar.setProgress(0);//设置进度为0
                timer.postDelayed(runnable, 10);
                btnReplay.setText("停止");
            }
        } else {
            timer.removeCallbacks(runnable);//移除回放任务
            btnReplay.setText("回放");
        }
    }
}
