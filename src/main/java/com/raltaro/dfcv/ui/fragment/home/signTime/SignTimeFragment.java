/*
 * Runs a clock-in screen for the saved vehicle that alternates between a driving sign and a rest
 * sign. When its view is created, it starts a one-shot AMap location request and asks the server
 * for the current sign state. The answer sets the button text, its background and state. A tap
 * needs a location fix and then a confirm dialog. It then posts the sign with the user id, plate,
 * vehicle id and coordinates, and success flips the button to the other sign. Location results and
 * server answers both arrive through callbacks that write the shared fields lon, lat and state.
 */
package com.raltaro.dfcv.ui.fragment.home.signTime;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.dialog.SelectModelsDialog;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.signTime.SignStateModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class SignTimeFragment extends BaseBackFragment implements AMapLocationListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.tv_sign_time)
    TextView tvTime;
    @BindView(R.id.tv_sign_result)
    TextView tvResult;
    Unbinder unbinder;
    private SelectModelsDialog dialog;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * A value of -1 in either coordinate means no fix yet, and onClicked then restarts location
     * instead of signing.
     */
    private float lon = -1;
    private float lat = -1;
    /**
     * Stays 0 until the server reports a state. A value of 1 means the next sign is a driving sign
     * and 2 means a rest sign. In state 0 a tap only logs.
     */
    private int state = 0;

    public static SignTimeFragment newInstance() {
        // No arguments go into the bundle; the vehicle comes from PrefsSys at request time.
        Bundle args = new Bundle();
        SignTimeFragment fragment = new SignTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_time, container, false);
        // Views must be bound before initTitleBar and initview touch them. Location starts before
        // the state query, so the fix has time to arrive before the first tap.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        initLocation();
        initview();
        return view;
    }

    private void initview() {
        // Without network the button keeps its layout text and state stays 0, so taps only log
        // until the state is fetched.
        if (!NetworkUtils.isConnected()) {
            new WarningView().toast(_mActivity, R.string.net_no_connected);
        } else {

            Map<String, String> maps = new HashMap<>();
            maps.put("uid", UserManager.getInstance().getUser().getUid());
            maps.put("lpn", PrefsSys.getVehicleDtos().getLpn());
            maps.put("vid", PrefsSys.getVehicleDtos().getVid());
            XutilsHttp.getInstance().get(HttpConstants.GET_SIGN_STATE, maps, new XutilsHttp.XCallBack() {
                @Override
                public void onResponse(String result) {
                    // An empty body shows an error toast and leaves state unchanged.
                    if (result.isEmpty()) {
                        new WarningView().toast(_mActivity, "服务端错误");
                    } else {
                        SignStateModel model = GsonUtil.GsonToBean(result, SignStateModel.class);
                        // Code "0" sets up a driving sign (state 1) and code "1" a rest sign
                        // (state 2). Any other code changes nothing, so state keeps its previous
                        // value.
                        if ("0".equals(model.getCode())) {
                            tvTime.setText("驾驶打卡");
                            tvTime.setBackgroundResource(R.drawable.shape_circle1);
                            tvResult.setText("驾驶前请确认周边安全并打卡");
                            state = 1;
                        }
                        if ("1".equals(model.getCode())) {
                            tvTime.setText("休息打卡");
                            tvTime.setBackgroundResource(R.drawable.shape_circle2);
                            tvResult.setText("打卡成功，请小心驾驶");
                            state = 2;
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_sign_time})
    public void onClicked(View v) {
        String text=tvTime.getText().toString().trim();
        // Before the first location callback lon and lat are still -1, so a tap lands in the else
        // branch and restarts a one-shot request. A tap after the fix proceeds to signing.
        if (lon!=-1&&lat!=-1) {
            if (!NetworkUtils.isConnected()) {
                new WarningView().toast(_mActivity, R.string.net_no_connected);
            } else {
                // When the button shows this text, the state is queried again instead of signing.
                if ("服务端异常".equals(text)) {
                    initview();
                } else {
                    // The sign is sent only after the user confirms. Cancel does nothing, and
                    // state changes only from the server's answer.
                    if (state == 1) {
                        //驾驶
                        dialog = new SelectModelsDialog(_mActivity, "确定打卡吗?", new SelectModelsDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                signDrive();
                            }
                        }, new SelectModelsDialog.CancelListener() {
                            @Override
                            public void onClick() {

                            }
                        });
                        dialog.show();
                    } else if (state == 2) {
                        //休息
                        dialog = new SelectModelsDialog(_mActivity, "确定打卡吗?", new SelectModelsDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                signNoDrive();
                            }
                        }, new SelectModelsDialog.CancelListener() {
                            @Override
                            public void onClick() {

                            }
                        });
                        dialog.show();
                    }else {
                        Log.e("signtime","state="+state);
                    }
                }
            }
        }else{
            initLocation();
        }
    }

    /**
     * 驾驶打卡
     */
    private void signDrive() {
        // The map holds Object values, so the coordinates go in as floats next to the string ids.
        // signNoDrive builds the same parameters for the rest endpoint.
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", UserManager.getInstance().getUser().getUid());
        maps.put("lpn", PrefsSys.getVehicleDtos().getLpn());
        maps.put("lon", lon);
        maps.put("lat", lat);
        maps.put("vid", PrefsSys.getVehicleDtos().getVid());
        XutilsHttp.getInstance().upLoadRoadCondition(HttpConstants.SIGH_DRIVE, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("signtime","drive="+result);
                SignStateModel model = GsonUtil.GsonToBean(result, SignStateModel.class);
                // Success switches to state 2, so the next tap offers the rest sign. A failure
                // keeps the state and shows the server's message.
                if ("0".equals(model.getCode())) {
                    tvTime.setText("休息打卡");
                    tvTime.setBackgroundResource(R.drawable.shape_circle2);
                    tvResult.setText("打卡成功，请小心驾驶!");
                    state=2;
                } else {
                    tvResult.setText(model.getCodeMsg());
                }
            }
        });
    }

    /**
     * 休息打卡
     */
    private void signNoDrive() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", UserManager.getInstance().getUser().getUid());
        maps.put("lpn", PrefsSys.getVehicleDtos().getLpn());
        maps.put("lon", lon);
        maps.put("lat", lat);
        maps.put("vid", PrefsSys.getVehicleDtos().getVid());
        XutilsHttp.getInstance().upLoadRoadCondition(HttpConstants.SIGN_NO_DRIVE, maps, new XutilsHttp.XCallBack() {


            @Override
            public void onResponse(String result) {
                Log.e("signtime","noDrive="+result);
                SignStateModel model = GsonUtil.GsonToBean(result, SignStateModel.class);
                // Success returns to state 1, mirroring signDrive, so the two requests alternate.
                if ("0".equals(model.getCode())) {
                    tvTime.setText("驾驶打卡");
                    tvTime.setBackgroundResource(R.drawable.shape_circle1);
                    tvResult.setText("驾驶前请确认周边安全并打卡");
                    state = 1;
                } else {
                    tvResult.setText(model.getCodeMsg());
                }
            }
        });
    }


    private void initTitleBar() {
        tbToolbarTitle.setText(R.string.sign_time);
        initToolbarNav(toolbar);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
//初始化client
        if (mlocationClient == null)
            mlocationClient = new AMapLocationClient(_mActivity);
        // The one client runs in one-shot mode, so each start delivers a single callback. Tapping
        // again before a fix requests another.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位一次模式
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // Each call reuses the existing client but installs a fresh option and listener before
        // starting. The listener is this fragment, so results land in onLocationChanged.
        mlocationClient.startLocation();//启动定位
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 is a fix. Any other code is only logged and leaves lon and lat as
            // they were, so a failed first fix keeps them at -1.
            if (amapLocation.getErrorCode() == 0) {
//定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                // The doubles are narrowed to float, the type sent in the sign requests.
                lat = (float) amapLocation.getLatitude();//获取纬度
                lon = (float) amapLocation.getLongitude();//获取经度

            } else {
//显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping and destroying the client releases it. Nulling the field lets initLocation
        // build a new client if the view is created again.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
