/*
 * Template for pages that show only a titled toolbar. A subclass supplies a title string resource,
 * and onCreateView inflates the shared layout, sets that title, wires back navigation and wraps
 * the view for swipe-back.
 */
package com.raltaro.dfcv.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.dfcv.R;

/**
 * 只有工具栏(标题 + 返回)的页面基类
 */
public abstract class BaseSimpleFragment extends BaseBackFragment {

    /** 标题字符串资源 */
    protected abstract int getTitleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple, container, false);
        ((TextView) view.findViewById(R.id.tb_toolbar_title)).setText(getTitleRes());
        initToolbarNav(view.findViewById(R.id.toolbar));
        // Returning the wrapped view lets the user close the page by swiping from the edge.
        return attachToSwipeBack(view);
    }
}
