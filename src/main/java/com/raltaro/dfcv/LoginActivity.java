/*
 * Collects an account and password, checks them locally, posts them as JSON to the login endpoint
 * and, on a "0" code, stores the user and credentials, starts the vehicle fetch and opens
 * MainActivity. onCreate binds the views through ButterKnife and reads the fromPush extra, which
 * is passed on to MainActivity after login. One click handler serves the password-visibility
 * toggle, the login button and the forgot-password link. The login callback and requestVehicleData
 * share the UserManager user: requestVehicleData reads its uid, so it must run only after setUser.
 */
package com.raltaro.dfcv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class LoginActivity extends Activity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @BindView(R.id.is_password_visible)
    ImageView isPasswordVisible;

    /**
     * Whether the password field currently shows plain text; it starts false, so the first tap on
     * the eye icon reveals the password.
     */
    private boolean canSee = false;
    /**
     * Assigned in onCreate before any click can happen, so the unboxing in the login callback does
     * not meet null.
     */
    private Boolean isFromPush;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarCompat.translucentStatusBar(this, true);
        ButterKnife.bind(this);

        // Defaults to false when the extra is absent, e.g. on a normal launch.
        isFromPush = getIntent().getBooleanExtra("fromPush", false);//从推送进入标识
    }


    @OnClick({R.id.is_password_visible, R.id.login, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.is_password_visible:
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them; the icon and canSee are switched
                // together so the next tap does the opposite.
                if (!canSee) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPasswordVisible.setImageResource(R.mipmap.password_visible);
                    canSee = true;
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPasswordVisible.setImageResource(R.mipmap.password_invisible);
                    canSee = false;
                }
                break;

            case R.id.login:
                // Both values are trimmed, so whitespace-only input counts as empty and is
                // rejected before any request; the account is checked first, so with both empty
                // only the account prompt appears.
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (account.isEmpty()) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (pwd.isEmpty()) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
                    return;
                }
                // When offline only a warning toast is shown and no request is sent.
                if (NetworkUtils.isConnected()) {
                    login(account, pwd);
                } else {
                    new WarningView().toast(LoginActivity.this, R.string.net_no_connected);
                }
                break;

            case R.id.tv_forget_pwd:
                Log.e("tester","forgetPwd");
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 登录请求
     *
     * @param account 账号
     * @param pwd     密码
     */
    private void login(String account, String pwd) {
        // Shown before the request; the response callback dismisses it first, whatever the result
        // code.
        DialogManager.getInstnce().showDialog(this);
        Map<String, String> maps = new HashMap<>();
        maps.put("uname", account);
        maps.put("upwd", pwd);

        XutilsHttp.getInstance().upLoadJson(HttpConstants.LOGIN, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                // Only code "0" counts as success; any other code shows codeMsg in a toast and
                // keeps this screen open. "0".equals also gives false when the code is null.
                User user = GsonUtil.GsonToBean(result, User.class);
                if ("0".equals(user.getCode())) {
                    UserManager.getInstance().setUser(user);
                    // setUser must come first because requestVehicleData reads the uid from
                    // UserManager.
                    requestVehicleData();

                    // The fields are read again here rather than taken from the parameters; both
                    // are trimmed the same way, so the saved values match what was sent unless the
                    // fields changed while waiting. SplashActivity uses these saved values for
                    // automatic login.
                    PrefsSys.setUserName(etAccount.getText().toString().trim());
                    PrefsSys.setPwd(etPwd.getText().toString().trim());

                    // Only a push launch forwards the flag to MainActivity as the fromPush extra;
                    // otherwise a plain intent is used.
                    if (isFromPush) {
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, MainActivity.class);
                        intent.putExtra("fromPush", isFromPush);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    DialogManager.getInstnce().dismissDialog();
                    // Finishing removes the login screen, so Back from MainActivity does not
                    // return here.
                    finish();
                } else {
                    new WarningView().toast(LoginActivity.this, user.getCodeMsg());
                }
            }
        });
    }


    /**
     * 拉取绑定车辆数据
     */
    private void requestVehicleData() {
        // Fetches bound vehicles by uid. On code "0" with a non-empty list, the whole list goes to
        // VehicleManager, and the first vehicle is saved as current only if none is saved yet; an
        // empty list or another code changes nothing. Example: three vehicles with none saved
        // leaves VehicleManager holding three and prefs holding item 0.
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
