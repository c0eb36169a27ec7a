/*
 * Maintenance-query screen built on BaseSimpleFragment; it adds nothing beyond a static factory
 * and R.string.maintenance_query as the title resource.
 */
package com.raltaro.dfcv.ui.fragment.home.maintenanceQuery;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 保养查询
 */
public class MaintenanceQueryFragment extends BaseSimpleFragment {

    public static MaintenanceQueryFragment newInstance() {
        return new MaintenanceQueryFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.maintenance_query;
    }
}
