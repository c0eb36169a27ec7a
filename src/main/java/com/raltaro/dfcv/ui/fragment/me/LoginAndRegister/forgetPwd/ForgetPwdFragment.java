/*
 * Forgot-password screen; it gives BaseSimpleFragment a static factory and R.string.forget_pwd as
 * the title resource.
 */
package com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.forgetPwd;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 忘记密码
 */
public class ForgetPwdFragment extends BaseSimpleFragment {

    public static ForgetPwdFragment newInstance() {
        return new ForgetPwdFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.forget_pwd;
    }
}
