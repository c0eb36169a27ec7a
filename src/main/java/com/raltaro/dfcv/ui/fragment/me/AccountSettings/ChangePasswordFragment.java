/*
 * Lets a logged-in user change their password. onCreateView inflates and binds the layout, sets
 * the title and back navigation, installs the submit handler, and returns the view wrapped for
 * swipe-back. On submit, the three trimmed fields are checked in a fixed order and the first
 * failure is shown as a toast. Only when all checks pass does requestData post the user id with
 * the old and new passwords, then toast the server's verdict. onDestroyView releases the bindings.
 */
package com.raltaro.dfcv.ui.fragment.me.AccountSettings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.entities.ChangePwd;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ChangePasswordFragment extends BaseBackFragment {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tb_toolbar_title)
  TextView tbToolbarTitle;
  @BindView(R.id.tb_toolbar_right)
  TextView tbToolbarRight;
  @BindView(R.id.et_old_pwd)
  EditText etOldPwd;
  @BindView(R.id.et_new_pwd)
  EditText etNewPwd;
  @BindView(R.id.et_reNew_pwd)
  EditText etRenewPwd;
  @BindView(R.id.bt_submit)
  Button btSubmit;
  Unbinder unbinder;

  /**
   * requestData reads these, so they must be set before it runs; the submit handler fills all
   * three first.
   */
  private String oldPwd, newPwd, reNewPwd;

  public static ChangePasswordFragment newInstance() {
    ChangePasswordFragment fragment = new ChangePasswordFragment();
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
    View view = inflater.inflate(R.layout.fragment_change_password, container, false);
    unbinder = ButterKnife.bind(this, view);
    initTitleBar();
    init();
    return attachToSwipeBack(view);
  }

  private void initTitleBar() {
    tbToolbarTitle.setText(R.string.change_pwd);
    initToolbarNav(toolbar);
  }

  private void init() {
    btSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Trimming drops outer spaces, so " abc123 " is checked and sent as "abc123".
        oldPwd = etOldPwd.getText().toString().trim();
        newPwd = etNewPwd.getText().toString().trim();
        reNewPwd = etRenewPwd.getText().toString().trim();

        // Checks stop at the first failure. Example: new and repeat both "abc12" pass the empty
        // and match checks and the over-18 check, then stop at the under-6 message.
        if (oldPwd.isEmpty()) {
          showMessage("请输入原密码");
        } else if (reNewPwd.isEmpty() || newPwd.isEmpty()) {
          showMessage("请输入新密码");
        } else if (!reNewPwd.equals(newPwd)) {
          showMessage("两次输入密码不一样，请确认新密码！");
        } else if (newPwd.length() > 18) {
          showMessage("请设置少于18位数的密码");
        } else if (newPwd.length() < 6) {
          showMessage("请设置６位数以上的密码");
        } else if (!NetworkUtils.isConnected()) {
          new WarningView().toast(_mActivity, R.string.net_no_connected);
        } else if (!isPassword(newPwd)) {
          showMessage("请输入字母或者数字");
        } else if (isChinese(newPwd)) {
          showMessage("请不要输入汉字");
        } else {
          requestData();
        }
      }
    });
  }

  private void showMessage(String msg) {
    new WarningView().toast(_mActivity, msg);

  }

  private void requestData() {
    // The loading dialog opened here is dismissed in onResponse.
    DialogManager.getInstnce().showDialog(_mActivity);
    Map<String, String> maps = new HashMap<>();
    maps.put("uid",UserManager.getInstance().getUser().getUid());
    maps.put("oldPWD", oldPwd);
    maps.put("newPWD", newPwd);

    XutilsHttp.getInstance().upLoadJson(HttpConstants.CHANGE_PWD, maps, new XutilsHttp.XCallBack() {
      @Override
      public void onResponse(String result) {
        DialogManager.getInstnce().dismissDialog();
        // The reply is parsed into ChangePwd, and isSuccess chooses between the success toast and
        // the server's errMsg.
        ChangePwd mData = GsonUtil.GsonToBean(result, ChangePwd.class);
        if (mData.isSuccess()) {
          new WarningView().toast(_mActivity, "修改密码成功");
        } else {
          new WarningView().toast(_mActivity, mData.getErrMsg());
        }

      }
    });
  }

  /**
   * 判断是否为6到18位的字母或者数字
   */
  public static boolean isPassword(String password) {
    // Whole-string match of 6 to 18 ASCII letters or digits: "abc123" is true, while "abc12" and
    // "abc-123" are false.
    return Pattern.matches("^[a-zA-Z0-9]{6,18}$", password);
  }

  /**
   * 判断是否为汉字
   */
  public static boolean isChinese(String chinese) {
    // True only when the entire string is 1 to 9 characters from U+4E00 to U+9FA5; any other
    // character makes it false.
    return Pattern.matches("^[\\u4e00-\\u9fa5]{1,9}$", chinese);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView.
    unbinder.unbind();
  }
}
