/*
 * Road-condition report entry screen: it inflates its layout, sets the title and back navigation,
 * then adds one Button per entry of TYPES to a LinearLayout. Tapping a button starts
 * AccidentConditionFragment with that button's text, and the finished view is returned wrapped for
 * swipe-back.
 */
package com.raltaro.dfcv.ui.fragment.home.roadCondition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;

/***
 * - 道路状况上报: 选择路况类型, 进入二级界面
 */
public class RoadConditionFragment extends BaseBackFragment {
    /**
     * Seven report types; array order is the on-screen button order, and each string is passed
     * unchanged to the next screen.
     */
    private static final String[] TYPES = {"事故", "警察", "施工", "拥堵", "积水", "封路", "限高"};

    public static RoadConditionFragment newInstance() {
        return new RoadConditionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_condition, container, false);
        ((TextView) view.findViewById(R.id.tb_toolbar_title)).setText(R.string.road_condition);
        initToolbarNav(view.findViewById(R.id.toolbar));
        LinearLayout llTypes = view.findViewById(R.id.ll_road_types);
        // The loop variable is final so the anonymous listener can capture it; each button
        // therefore opens the second screen with its own label.
        for (final String type : TYPES) {
            Button button = new Button(_mActivity);
            button.setText(type);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(AccidentConditionFragment.newInstance(type));
                }
            });
            llTypes.addView(button);
        }
        return attachToSwipeBack(view);
    }
}
