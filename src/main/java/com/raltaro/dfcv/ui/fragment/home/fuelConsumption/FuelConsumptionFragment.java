/*
 * Shows four fuel sub-pages in one container and switches between them with a row of top tabs. The
 * active tab is coloured with the primary colour and the one left behind turns grey. The four
 * children are created with each instance of this page and all loaded at once, with index mCurrent
 * shown; after that, taps only hide one child and show another. Children can also ask this page to
 * open another page over the whole fuel screen.
 */
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 燃耗分析: 油耗记录、分析报告、速度工况、转速工况四个子页面, 由顶部标签切换
 */
public class FuelConsumptionFragment extends BaseBackFragment implements View.OnClickListener {
    /**
     * Tab order must match mFragments, since tab i shows child i.
     */
    private static final int[] TAB_IDS = {R.id.tab_fuel_time, R.id.tab_work_condition, R.id.tab_speed, R.id.tab_rotating_speed};
    private TextView[] mTabs = new TextView[4];
    private SupportFragment[] mFragments = {FuelTimeFragment.newInstance(), FuelWorkConditionFragment.newInstance(),
            FuelWorkConditionSpeedFragment.newInstance(), FuelWorkConditionRotatingSpeedFragment.newInstance()};
    private int mCurrent = 0;

    public static FuelConsumptionFragment newInstance() {
        return new FuelConsumptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuel_consumption, container, false);
        ((TextView) view.findViewById(R.id.tb_toolbar_title)).setText(R.string.fuel_consumption);
        initToolbarNav(view.findViewById(R.id.toolbar));
        for (int i = 0; i < TAB_IDS.length; i++) {
            mTabs[i] = view.findViewById(TAB_IDS[i]);
            mTabs[i].setOnClickListener(this);
        }
        // Only the starting tab is coloured here; the others keep the colour the layout gives them
        // until they have been selected and then left.
        mTabs[mCurrent].setTextColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary));
        loadMultipleRootFragment(R.id.fl_fuel_container, mCurrent, mFragments);
        return attachToSwipeBack(view);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Tapping the active tab does nothing. Example: with mCurrent 0, tapping tab_speed
            // (index 2) hides the fuel-time page, shows the speed page, greys tab 0, colours tab 2
            // and sets mCurrent to 2.
            if (TAB_IDS[i] == v.getId() && i != mCurrent) {
                showHideFragment(mFragments[i], mFragments[mCurrent]);
                mTabs[mCurrent].setTextColor(Color.GRAY);
                mTabs[i].setTextColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary));
                mCurrent = i;
            }
        }
    }

    /** 在燃耗分析之上打开一个页面(如油耗详情) */
    public void startBrotherFragment(SupportFragment fragment) {
        // Called on this fragment, start pushes onto the same stack, so the new page covers the
        // whole fuel screen, tabs included.
        start(fragment);
    }

    /** 关闭燃耗分析 */
    public void finish() {
        pop();
    }
}
