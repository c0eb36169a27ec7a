/*
 * Change-phone-number screen; it gives BaseSimpleFragment a static factory and R.string.change_tel
 * as the title resource.
 */
package com.raltaro.dfcv.ui.fragment.me.AccountSettings;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 修改手机号
 */
public class ChangeTelFragment extends BaseSimpleFragment {

    public static ChangeTelFragment newInstance() {
        return new ChangeTelFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.change_tel;
    }
}
