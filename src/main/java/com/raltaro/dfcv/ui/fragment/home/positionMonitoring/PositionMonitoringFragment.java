/*
 * Shows the current position of the stored vehicle on an AMap map and refreshes it every ten
 * seconds while the screen is open. onCreateView binds the views, starts the map view, fetches the
 * map in initLocation and, when online, posts a runnable that reschedules itself. Each run
 * requests the vehicle's coordinates by VIN, turns the server's integer coordinates into decimals
 * and swaps the single marker for a new one centred on screen. The marker carries the response
 * that created it, and the info-window callbacks read it back when the window is drawn. Each exit
 * path removes the runnable so the loop stops.
 */
package com.raltaro.dfcv.ui.fragment.home.positionMonitoring;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.positionMonitor.VehiclePosition;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own marker-click, info-window-click, map-loaded and info-window-adapter listener;
 * setUpMap registers this instance for all four.
 */
public class PositionMonitoringFragment extends BaseBackFragment implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener, AMap.InfoWindowAdapter {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.mapview)
    MapView mMapView;

    Unbinder unbinder;

    private AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;
    /**
     * Set once from the map view in initLocation and used by addMarkersToMap and
     * changeVisibleArea.
     */
    private AMap aMap;

    private Handler handler = new Handler();

    /**
     * The one vehicle marker on the map, removed and replaced on every successful refresh.
     */
    private Marker mMarker;

    /**
     * Latest parsed response, overwritten by every callback, so each marker keeps its own
     * reference to the response that placed it.
     */
    private VehiclePosition vehiclePosition;

    public static PositionMonitoringFragment newInstance() {
        PositionMonitoringFragment fragment = new PositionMonitoringFragment();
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
        View view = inflater.inflate(R.layout.fragment_posotion_monitoring, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The map view gets the saved state before initLocation asks it for the map.
        mMapView.onCreate(savedInstanceState);
        initTitleBar();

        // post runs the first refresh on a later turn of the main loop, after initLocation below
        // has set aMap. When offline only a warning is shown and no refresh loop starts.
        if (NetworkUtils.isConnected())
            handler.post(runnable);
        else
            new WarningView().toast(_mActivity, R.string.net_no_connected);

        initLocation();
        return attachToSwipeBack(view);
    }

    private void initTitleBar() {
        tbToolbarTitle.setText(R.string.position_monitoring);
        //准备左侧退出按钮
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop never ends by itself, so it is removed here before leaving.
                handler.removeCallbacks(runnable);
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // System back and swipe-back go through this path, so the loop is removed here as well.
        handler.removeCallbacks(runnable);
        return super.onBackPressedSupport();
    }

    // 每10秒刷新一次车辆位置
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Runs immediately on the first post, then every 10000 ms after that because the
            // runnable reposts itself, whether or not the request succeeds.
            getSiteFromNet();
            handler.postDelayed(this, 10000);
        }
    };

    /**
     * 获取后台数据
     */
    private void getSiteFromNet() {
        Map<String, String> maps = new HashMap<String, String>();
        // The request is keyed only by the VIN of the stored vehicle.
        maps.put("vin", PrefsSys.getVehicleDtos().getVin());
        XutilsHttp.getInstance().get(HttpConstants.GET_LOCATION, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                vehiclePosition = GsonUtil.GsonToBean(result, VehiclePosition.class);

                // The code is compared as a string; only "0" is treated as success, and any other
                // code shows the server's message.
                if ("0".equals(vehiclePosition.getCode())) {
                    if ((!String.valueOf(vehiclePosition.getLat()).isEmpty()) &&
                            (!String.valueOf(vehiclePosition.getLon()).isEmpty()
                            )) {
                        // 后台返回的经纬度不带小数点，按位插入
                        StringBuilder sba = new StringBuilder(String.valueOf(vehiclePosition.getLat()));
                        StringBuilder sbo = new StringBuilder(String.valueOf(vehiclePosition.getLon()));
                        // The server sends coordinates with six decimals and the decimal point
                        // removed, so the point goes back six digits from the end: 30512345
                        // becomes 30.512345, 114123456 becomes 114.123456 and 87616848 becomes
                        // 87.616848. A value shorter than six digits throws
                        // StringIndexOutOfBoundsException.
                        sba.insert(sba.length() - 6, ".");
                        sbo.insert(sbo.length() - 6, ".");
                        // parseDouble turns the rebuilt text into the decimal latitude and
                        // longitude.
                        double dLat = Double.parseDouble(sba.toString());
                        double dLon = Double.parseDouble(sbo.toString());
                        addMarkersToMap(dLat, dLon);
                    } else {
                        Toast.makeText(_mActivity, "获取经纬度异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(_mActivity, vehiclePosition.getCodeMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * marker设置
     */
    private void addMarkersToMap(double dLat, double dLon) {
        // Removing the previous marker keeps at most one marker on the map.
        if (mMarker != null) {
            mMarker.remove();
        }
        LatLng latLng = new LatLng(dLat, dLon);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setGps(true);
        markerOptions.position(latLng);
        markerOptions.title("");
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.position1));
        Marker marker = aMap.addMarker(markerOptions);
        // Storing the response on the marker lets render read the state and speed that match this
        // position, even after vehiclePosition has been replaced.
        marker.setObject(vehiclePosition);
        mMarker = marker;
        changeVisibleArea(latLng);
        aMap.invalidate();
    }

    /**
     * Jumps the camera without animation to the given point at zoom 10 with no tilt or bearing, so
     * every refresh recentres on the vehicle.
     */
    private void changeVisibleArea(LatLng latLng) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 10, 0, 0));
        aMap.moveCamera(mCameraUpdate);
    }

    private void initLocation() {
        // The null check keeps the map fetch and listener registration from repeating within this
        // instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.setOnMapLoadedListener(this);// 设置地图加载完成事件监听器
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
    }

    /**
     * Fills the info window from the response that placed this marker (kept as its object) and the
     * stored vehicle and user. The state shown is the text before the first comma, or the whole
     * state when it has none.
     */
    private void render(Marker marker, View view) {
        VehiclePosition position = (VehiclePosition) marker.getObject();
        TextView tvLpn = view.findViewById(R.id.tv_position_lpn);
        TextView tvState = view.findViewById(R.id.tv_position_state);
        TextView tvDriver = view.findViewById(R.id.tv_position_driver);
        TextView tvPhone = view.findViewById(R.id.tv_position_phone);
        TextView tvSpeed = view.findViewById(R.id.tv_position_speed);
        tvLpn.setText("车牌号：" + PrefsSys.getVehicleDtos().getLpn());
        String state = position.getState().split(",")[0];
        tvState.setText("状态：" + state);
        // Driver name and phone come from the logged-in user, not from the position response.
        tvDriver.setText("司机：" + UserManager.getInstance().getUser().getTrueName());
        tvPhone.setText("电话：" + UserManager.getInstance().getUser().getPhone());
        tvSpeed.setText("速度：" + position.getSpeed() + "km/h");
    }

    @Override
    public void onDestroyView() {
        // Stopping the refresh before the map view is destroyed keeps a pending run from adding a
        // marker to a destroyed map.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        mMapView.onDestroy();
        // Unbinding comes last because it clears the bound views, including mMapView used just
        // above.
        unbinder.unbind();
    }

    /**
     * onResume, onPause and onSaveInstanceState forward the fragment lifecycle to the map view,
     * which needs these calls to manage its state.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onMapLoaded() {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated and filled on every call, so the window always reflects the
        // marker's current object.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.fragment_position_dialog, null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Only getInfoWindow supplies content, so this adapter method returns null.
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 当前marker是否显示infowindow
        if (marker.isInfoWindowShown()) {
            // 隐藏infowindow
            marker.hideInfoWindow();
            // Returning true keeps the map's default handling from showing the window again.
            return true;
        }
        // Returning false lets the map do its default handling, which shows the info window.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Clicking the open window closes it again.
        if (marker.isInfoWindowShown()) {
            // 隐藏infowindow
            marker.hideInfoWindow();
        }
    }
}
