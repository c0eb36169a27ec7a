/*
 * Supplies BaseSimpleFragment with the emergency-rescue title resource and nothing more;
 * newInstance only constructs it.
 */
package com.raltaro.dfcv.ui.fragment.home.emergencyRescue;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 紧急救援
 */
public class EmergencyRescueFragment extends BaseSimpleFragment {

    public static EmergencyRescueFragment newInstance() {
        return new EmergencyRescueFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.emergency_rescue;
    }
}
