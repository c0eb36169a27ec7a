/*
 * Collects an account and password, checks that both are non-empty and that the network is up,
 * then posts them as JSON to the login endpoint while a progress dialog shows. On a "0" code, the
 * parsed user is stored in UserManager first, because the follow-up vehicle request and the push
 * alias both read its uid. The typed credentials are then saved to PrefsSys and the fragment pops
 * itself. The vehicle request fills VehicleManager and saves the first vehicle as the default when
 * PrefsSys holds none. The eye icon switches password masking on and off, and the text link opens
 * the forgot-password screen.
 */
package com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.Login;

import android.app.Notification;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.module.user.User;
import com.raltaro.dfcv.module.user.VehicleDtos;
import com.raltaro.dfcv.module.vehicle.BaseVehicleModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.forgetPwd.ForgetPwdFragment;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import qiu.niorgai.StatusBarCompat;

/**
 * Login screen inside the swipe-back fragment stack; the only state it keeps itself is the
 * password-visibility flag.
 */
public class LoginFragment extends BaseBackFragment {


    public static final String LOGIN_ACTION = "com.raltaro.dfcv.LOGIN_ACTION";

    @BindView(R.id.et_account)
    EditText etAccount;
    Unbinder unbinder;
    @BindView(R.id.is_password_visible)
    ImageView isPasswordVisible;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.login)
    Button login;

    /**
     * Tracks whether the password is shown as plain text; false matches the masked state the field
     * starts in.
     */
    private boolean canSee = false;


    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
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
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        StatusBarCompat.translucentStatusBar(_mActivity, true);
        // The views are bound here and released in onDestroyView, so the bound fields are only
        // usable between these two calls.
        unbinder = ButterKnife.bind(this, view);
        init();
        return attachToSwipeBack(view);
    }

    private void init() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * One handler serves the eye icon, the forgot-password link and the login button, told apart
     * by view id.
     */
    @OnClick({R.id.is_password_visible, R.id.tv_forgetPwd, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.is_password_visible:
                // Each tap flips the state: starting from false, the first tap shows plain text
                // with the visible icon, and the second masks it again with the invisible icon.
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
            case R.id.tv_forgetPwd:
                start(ForgetPwdFragment.newInstance());
                break;
            case R.id.login:
                // Both inputs are trimmed, so input made only of spaces counts as empty and stops
                // with a toast before any request is made.
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (account.isEmpty()) {
                    Toast.makeText(_mActivity, "请输入账号", Toast.LENGTH_LONG).show();
                    break;
                }
                if (pwd.isEmpty()) {
                    Toast.makeText(_mActivity, "请输入密码", Toast.LENGTH_LONG).show();
                    break;
                }
                // The network is checked before the request, so no dialog is opened while offline.
                if (NetworkUtils.isConnected()) {
                    login(account, pwd);
                } else {
                    new WarningView().toast(_mActivity, R.string.net_no_connected);
                }
                break;
        }
    }

    /**
     * The dialog opened here is closed when the response arrives, before the result is parsed; the
     * request map's keys name the account and password fields for the server.
     */
    private void login(String account, String pwd) {
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();
        maps.put("uname", account);
        maps.put("upwd", pwd);
        XutilsHttp.getInstance().upLoadJson(HttpConstants.LOGIN, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                User user = GsonUtil.GsonToBean(result, User.class);
                // Only the code "0" counts as success; any other code shows the server's message
                // and leaves the screen open.
                if ("0".equals(user.getCode())) {
                    // Must come before requestVehicleData and setJPushtag, since both take the uid
                    // from UserManager.
                    UserManager.getInstance().setUser(user);
                    requestVehicleData();
                    // The credentials are read again from the input fields at response time rather
                    // than taken from the arguments that were sent.
                    PrefsSys.setUserName(etAccount.getText().toString().trim());
                    PrefsSys.setPwd(etPwd.getText().toString().trim());
                    //设置推送别名
                    setJPushtag();

                    //返回上一界面
                    pop();
                } else {
                    new WarningView().toast(_mActivity, user.getCodeMsg());
                }
            }
        });
    }

    /**
     * Loads the user's vehicles after login; it opens its own progress dialog and closes it on
     * response.
     */
    private void requestVehicleData() {
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String,String> maps = new HashMap<>();
        maps.put("uid", UserManager.getInstance().getUser().getUid());
        XutilsHttp.getInstance().get(HttpConstants.VEHICLE, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                BaseVehicleModel baseVehicleModel = GsonUtil.GsonToBean(result,BaseVehicleModel.class);
                if("0".equals(baseVehicleModel.getCode())){
                    // An empty list leaves VehicleManager and the saved vehicle unchanged; with
                    // two vehicles, both go to VehicleManager and, if nothing was saved before,
                    // the first becomes the default.
                    if(baseVehicleModel.getList().size()>0){
                        VehicleManager.getInstance().setVehicleDtos(baseVehicleModel.getList());
                        if(PrefsSys.getVehicleDtos()==null){
                            PrefsSys.setVehicleDtos(baseVehicleModel.getList().get(0));
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds push messages to this user by using the uid as the JPush alias; the alias callback
     * ignores the result.
     */
    private void setJPushtag(){
        JPushInterface.setAlias(_mActivity, UserManager.getInstance().getUser().getUid(), new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });

        // Keeps at most 5 of the latest notifications from this app.
        JPushInterface.setLatestNotificationNumber(_mActivity, 5);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(_mActivity);
        builder.statusBarDrawable = R.mipmap.message_logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE|Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        // Registers the builder under id 1: the message icon, dismissal on tap, and sound,
        // vibration and lights together.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

}
