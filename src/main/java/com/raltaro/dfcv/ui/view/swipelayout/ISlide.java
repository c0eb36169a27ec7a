package com.raltaro.dfcv.ui.view.swipelayout;

/**
 * 可侧滑的列表行
 */
public interface ISlide {
    /** 滑回原位, 隐藏删除按钮 */
    void close();
}
