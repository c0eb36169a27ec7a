/*
 * Video-monitoring screen; it supplies BaseSimpleFragment with a static factory and
 * R.string.video_monitoring as the title resource.
 */
package com.raltaro.dfcv.ui.fragment.home.videoMonitoring;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 视频监控
 */
public class VideoMonitoringFragment extends BaseSimpleFragment {

    public static VideoMonitoringFragment newInstance() {
        return new VideoMonitoringFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.video_monitoring;
    }
}
