/*
 * Warranty-query screen; it gives BaseSimpleFragment a static factory and R.string.warranty_query
 * as the title resource.
 */
package com.raltaro.dfcv.ui.fragment.home.warrantyQuery;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 保修查询
 */
public class WarrantyQueryFragment extends BaseSimpleFragment {

    public static WarrantyQueryFragment newInstance() {
        return new WarrantyQueryFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.warranty_query;
    }
}
