/*
 * Shows the splash layout, waits 1.5 seconds after each resume, then routes: with an empty saved
 * user name or password it opens LoginActivity; otherwise, if online, it logs in with the saved
 * credentials. A "0" code stores the user, starts the vehicle fetch and opens MainActivity, while
 * any other code goes to LoginActivity. One intent field is retargeted for whichever screen opens.
 */
package com.raltaro.dfcv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.module.user.User;
import com.raltaro.dfcv.module.vehicle.BaseVehicleModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class SplashActivity extends Activity {

    /**
     * Created once in onCreate and retargeted with setClass before each startActivity; it carries
     * no extras.
     */
    Intent intent;
    private String USE_APP_KEY = "";
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarCompat.translucentStatusBar(this, true);

        intent = new Intent();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler, cancelling the
        // delayed routing; onResume posts it again, so leaving and returning restarts the 1.5
        // second wait.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If either saved value is empty the user must log in by hand. When offline only a
                // toast appears and nothing navigates; the check runs again on the next resume.
                if (PrefsSys.getUserName().isEmpty() || PrefsSys.getPwd().isEmpty()) {
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (NetworkUtils.isConnected()) {
                        login();
                    } else {
                        new WarningView().toast(SplashActivity.this, R.string.net_no_connected);
                    }

                }
            }
        }, 1500);
    }

    /**
     * 自动登录请求
     */
    private void login() {
        DialogManager.getInstnce().showDialog(this);
        Map<String, String> maps = new HashMap<>();
        // These are the credentials LoginActivity saved after its last successful login.
        maps.put("uname", PrefsSys.getUserName());
        maps.put("upwd", PrefsSys.getPwd());

        XutilsHttp.getInstance().upLoadJson(HttpConstants.LOGIN, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                User user = GsonUtil.GsonToBean(result, User.class);
                // Unlike LoginActivity, a failed code shows no message here and goes straight to
                // the login screen.
                if ("0".equals(user.getCode())) {
                    UserManager.getInstance().setUser(user);
                    // setUser must come first because requestVehicleData reads the uid from
                    // UserManager.
                    requestVehicleData();

                    intent.setClass(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    DialogManager.getInstnce().dismissDialog();
                    finish();
                } else {
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * 拉取绑定车辆数据
     */
    private void requestVehicleData() {
        // Same vehicle logic as at login: the list is stored only for code "0" and a non-empty
        // list, and its first vehicle is saved only when none is saved yet. Navigation above does
        // not wait for this response.
        DialogManager.getInstnce().showDialog(this);
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", UserManager.getInstance().getUser().getUid());

        XutilsHttp.getInstance().get(HttpConstants.VEHICLE, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                BaseVehicleModel baseVehicleModel = GsonUtil.GsonToBean(result, BaseVehicleModel.class);
                if ("0".equals(baseVehicleModel.getCode())) {
                    if (baseVehicleModel.getList().size() > 0) {
                        VehicleManager.getInstance().setVehicleDtos(baseVehicleModel.getList());
                        if (PrefsSys.getVehicleDtos() == null) {
                            PrefsSys.setVehicleDtos(baseVehicleModel.getList().get(0));
                        }
                    }
                }
            }
        });
    }

}
