package com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.forgetPwd;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;

/**
 * 忘记密码
 */
public class ForgetPwdFragment extends BaseBackFragment {

    public static ForgetPwdFragment newInstance() {
        return new ForgetPwdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple, container, false);
        ((TextView) view.findViewById(R.id.tb_toolbar_title)).setText(R.string.forget_pwd);
        initToolbarNav((Toolbar) view.findViewById(R.id.toolbar));
        return attachToSwipeBack(view);
    }
}
