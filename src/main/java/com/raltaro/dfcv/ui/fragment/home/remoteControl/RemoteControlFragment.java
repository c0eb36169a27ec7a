/*
 * Remote-control screen; it only gives BaseSimpleFragment a static factory and
 * R.string.remote_control as the title resource.
 */
package com.raltaro.dfcv.ui.fragment.home.remoteControl;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 远程控制
 */
public class RemoteControlFragment extends BaseSimpleFragment {

    public static RemoteControlFragment newInstance() {
        return new RemoteControlFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.remote_control;
    }
}
