/*
 * Service-appointment screen on BaseSimpleFragment; its only own code is the static factory and
 * R.string.service_appointment as the title resource.
 */
package com.raltaro.dfcv.ui.fragment.home.serviceAppointment;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 服务预约
 */
public class ServiceAppointmentFragment extends BaseSimpleFragment {

    public static ServiceAppointmentFragment newInstance() {
        return new ServiceAppointmentFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.service_appointment;
    }
}
