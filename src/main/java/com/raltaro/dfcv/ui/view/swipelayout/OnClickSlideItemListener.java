package com.raltaro.dfcv.ui.view.swipelayout;

import android.view.View;

/**
 * 侧滑行的点击: position 为数据列表中的位置
 */
public interface OnClickSlideItemListener {
    /** 点击行本身 */
    void onItemClick(ISlide iSlideView, View v, int position);

    /** 点击行内的按钮(如删除) */
    void onClick(ISlide iSlideView, View v, int position);
}
