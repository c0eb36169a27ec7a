/*
 * Shows the "me" tab: either the account block or a not-logged-in prompt, the app version, and
 * entries for account actions. onCreateView binds the layout, fills the title and version, and
 * init shows either the exit button with the user's name and company or the prompt, depending on
 * UserManager. onSupportVisible repeats that choice each time the tab becomes visible.
 * onViewClicked handles logout by clearing user, vehicle and system preferences and returning to
 * LoginActivity. It also opens the account, password, phone or car screens through the parent
 * MainFragment, sending logged-out users to LoginFragment instead.
 */
package com.raltaro.dfcv.ui.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raltaro.dfcv.LoginActivity;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseMainFragment;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.module.user.User;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.ui.fragment.MainFragment;
import com.raltaro.dfcv.ui.fragment.me.AccountSettings.AccountSettingsFragment;
import com.raltaro.dfcv.ui.fragment.me.AccountSettings.ChangePasswordFragment;
import com.raltaro.dfcv.ui.fragment.me.AccountSettings.ChangeTelFragment;
import com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.Login.LoginFragment;
import com.raltaro.dfcv.ui.fragment.me.MyCar.MyCarFragment;

public class MyTabFragment extends BaseMainFragment {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tb_toolbar_title)
  TextView tbToolbarTitle;
  @BindView(R.id.tb_toolbar_right)
  TextView tbToolbarRight;
  @BindView(R.id.tv_no_login)
  TextView tvNoLogin;
  @BindView(R.id.bt_exit_account)
  Button btExitAccount;
  @BindView(R.id.logo)
  ImageView logo;
  @BindView(R.id.rl_account)
  RelativeLayout rlAccount;
  @BindView(R.id.ll_account)
  LinearLayout llAccount;
  @BindView(R.id.tv_true_name)
  TextView tvTrueName;
  @BindView(R.id.tv_company)
  TextView tvCompany;
  @BindView(R.id.tv_my_car)
  TextView tvMyCar;
  @BindView(R.id.tv_change_pwd)
  TextView tvChangePwd;
  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.tv_version_number)
  TextView tvVersionNumber;

  /**
   * Reread from UserManager each time the logged-in state is shown, so it follows the latest
   * stored user.
   */
  private User user;

  public static MyTabFragment newInstance() {
    Bundle args = new Bundle();
    MyTabFragment fragment = new MyTabFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tab_me, container, false);
    unbinder= ButterKnife.bind(this, view);
    initTitleBar();
    init();
    return view;
  }

  private void initTitleBar() {
    tbToolbarTitle.setText(R.string.me);
    // Concatenating with "" turns the version value into a String before it is displayed.
    tvVersionNumber.setText("" + HttpConstants.getVersionName(_mActivity));
  }

  private void init() {
    // The same visibility switch appears in onSupportVisible; change both together so the first
    // display and later returns agree.
    if (UserManager.getInstance().hasLogined()) {   //已经登陆
      btExitAccount.setVisibility(View.VISIBLE);
      tvNoLogin.setVisibility(View.GONE);
      llAccount.setVisibility(View.VISIBLE);
      user = UserManager.getInstance().getUser();
      tvTrueName.setText(user.getTrueName());
      tvCompany.setText(user.getCompany());
    } else {
      btExitAccount.setVisibility(View.GONE);
      tvNoLogin.setVisibility(View.VISIBLE);
      llAccount.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * One handler serves five ids. tv_change_tel has no bound field here but is still clickable
   * through this annotation.
   */
  @OnClick({R.id.bt_exit_account, R.id.rl_account, R.id.tv_change_pwd, R.id.tv_change_tel, R.id.tv_my_car})
  public void onViewClicked(View view) {
    switch (view.getId()) {


      case R.id.bt_exit_account:
        // The UI is switched to the logged-out look first. User, vehicle and system preferences
        // are then cleared before LoginActivity starts, and finish removes the host activity so
        // Back does not lead to it.
        btExitAccount.setVisibility(View.GONE);
        llAccount.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.VISIBLE);
        UserManager.getInstance().removeUser();
        VehicleManager.getInstance().removeVehicle();
        PrefsSys.clearPrefsSysData();
        startActivity(new Intent(_mActivity, LoginActivity.class));
        _mActivity.finish();
        break;

      case R.id.rl_account:
        // getParentFragment is cast to MainFragment, so this tab must sit inside one or the cast
        // throws ClassCastException. Logged-in users open account settings, others the login
        // screen.
        if (UserManager.getInstance().hasLogined()) {
          ((MainFragment) getParentFragment()).startBrotherFragment(AccountSettingsFragment.newInstance());    //跳转至个人设置界面
        } else {
          ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());    //跳转至登录界面
        }
        break;
      case R.id.tv_change_pwd:
        // The password, phone and car rows follow the same gate: logged-in users go to the
        // requested screen, logged-out users to LoginFragment.
        if (UserManager.getInstance().hasLogined()) {
          ((MainFragment) getParentFragment()).startBrotherFragment(ChangePasswordFragment.newInstance());    //跳转至修改密码
        } else {
          ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());    //跳转至登录界面
        }

        break;

      case R.id.tv_change_tel:
        if (UserManager.getInstance().hasLogined()) {
          ((MainFragment) getParentFragment()).startBrotherFragment(ChangeTelFragment.newInstance());    //跳转至修改手机号
        } else {
          ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());    //跳转至登录界面
        }

        break;

      case R.id.tv_my_car:
        if (UserManager.getInstance().hasLogined()) {
          ((MainFragment) getParentFragment()).startBrotherFragment(MyCarFragment.newInstance());    //跳转至我的车辆界面
        } else {
          ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());    //跳转至登录界面
        }

        break;

      default:
        break;
    }
  }

  @Override
  public void onResume() {
    // Logs each resume at error level under tag Qzt; onPause does the same for pauses.
    Log.e("Qzt", "MyRabFragment重启");

    super.onResume();
  }

  @Override
  public void onPause() {
    Log.e("Qzt", "MyRabFragment暂停");

    super.onPause();
  }


  @Override
  public void onSupportVisible() {
    // Runs each time the tab becomes visible, so a login or logout done on another screen is
    // reflected when the user comes back. The user is read again to get a fresh name and company.
    if(UserManager.getInstance().hasLogined()){ //已经登录
      btExitAccount.setVisibility(View.VISIBLE);
      llAccount.setVisibility(View.VISIBLE);
      tvNoLogin.setVisibility(View.GONE);
      user = UserManager.getInstance().getUser();
      tvTrueName.setText(user.getTrueName());
      tvCompany.setText(user.getCompany());
    } else {
      btExitAccount.setVisibility(View.GONE);
      llAccount.setVisibility(View.GONE);
      tvNoLogin.setVisibility(View.VISIBLE);
    }

    super.onSupportVisible();
  }




  @Override
  public void onSupportInvisible() {

    // Only delegates to the parent class; nothing is hidden or saved when the tab leaves view.
    super.onSupportInvisible();
  }



}
