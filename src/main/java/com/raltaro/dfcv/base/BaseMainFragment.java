package com.raltaro.dfcv.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主页面各标签页基类
 */
public class BaseMainFragment extends SupportFragment {
}
