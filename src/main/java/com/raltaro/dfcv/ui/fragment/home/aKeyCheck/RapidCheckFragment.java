/*
 * Supplies BaseSimpleFragment with the one-key-check title resource and nothing more; newInstance
 * only constructs it.
 */
package com.raltaro.dfcv.ui.fragment.home.aKeyCheck;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 一键检查
 */
public class RapidCheckFragment extends BaseSimpleFragment {

    public static RapidCheckFragment newInstance() {
        return new RapidCheckFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.rapid_check;
    }
}
