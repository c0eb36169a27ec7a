/*
 * Base class for pages pushed over the main screen. Swipe-back comes from SwipeBackFragment, and
 * initToolbarNav gives a toolbar a back icon that acts like the Back button.
 */
package com.raltaro.dfcv.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.raltaro.dfcv.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * 二级页面基类: 工具栏返回键
 */
public class BaseBackFragment extends SwipeBackFragment {

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through the host activity makes the toolbar icon and the hardware Back
                // button follow the same path.
                _mActivity.onBackPressed();
            }
        });
    }
}
