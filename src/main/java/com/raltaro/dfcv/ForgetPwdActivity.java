/*
 * Hosts the forgot-password flow. It inflates the shared container layout and loads
 * ForgetPwdFragment as the root fragment.
 */
package com.raltaro.dfcv;

import android.os.Bundle;

import com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.forgetPwd.ForgetPwdFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragment is loaded only on a fresh start, because after recreation the saved
        // fragment state brings the page back.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ForgetPwdFragment.newInstance());
        }
    }
}
