/*
 * Load-query screen: a BaseSimpleFragment whose only own code is a static factory and
 * R.string.load_query as its title resource.
 */
package com.raltaro.dfcv.ui.fragment.home.loadQuery;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseSimpleFragment;

/**
 * 载重查询
 */
public class LoadQueryFragment extends BaseSimpleFragment {

    public static LoadQueryFragment newInstance() {
        return new LoadQueryFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.load_query;
    }
}
