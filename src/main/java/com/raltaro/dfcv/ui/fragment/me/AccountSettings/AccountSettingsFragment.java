/*
 * Account-settings screen; it gives BaseSimpleFragment a static factory and
 * R.string.account_settings as the title resource.
 */
package com.raltaro.dfcv.ui.fragment.me.AccountSettings;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 账号设置
 */
public class AccountSettingsFragment extends BaseSimpleFragment {

    public static AccountSettingsFragment newInstance() {
        return new AccountSettingsFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.account_settings;
    }
}
