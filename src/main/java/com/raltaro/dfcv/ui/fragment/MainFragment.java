/*
 * Hosts the three bottom tabs as child fragments of one container and switches among them by
 * showing one and hiding another. It keeps the selected state of the bottom-bar labels in step
 * with the visible tab. On a fresh start it creates all three children. When it is recreated, it
 * looks up the existing children instead, so no duplicates are added.
 */
package com.raltaro.dfcv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.ui.fragment.home.HomeTabFragment;
import com.raltaro.dfcv.ui.fragment.me.MyTabFragment;
import com.raltaro.dfcv.ui.fragment.message.MessageTabFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主页面: 首页, 消息, 我的 三个标签页 + 底部标签栏
 */
public class MainFragment extends SupportFragment {
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_msg, R.id.tv_tab_me};
    /**
     * Index order is 0 home, 1 message, 2 me, matching TAB_IDS, so tab i always controls fragment
     * i.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];
    private TextView[] mTabs = new TextView[3];
    private int mCurrent;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        mFragments[0] = findChildFragment(HomeTabFragment.class);
        if (mFragments[0] == null) {
            mFragments[0] = HomeTabFragment.newInstance();
            mFragments[1] = MessageTabFragment.newInstance();
            mFragments[2] = MyTabFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_tab_container, 0, mFragments);
        } else {    //恢复时使用已有的标签页
            mFragments[1] = findChildFragment(MessageTabFragment.class);
            mFragments[2] = findChildFragment(MyTabFragment.class);
            for (int i = 0; i < mFragments.length; i++) {
                // Picks the visible child as current. For example, if the me tab was showing,
                // mCurrent becomes 2; if none is visible, it stays 0.
                if (!mFragments[i].isHidden()) mCurrent = i;
            }
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            mTabs[i] = view.findViewById(TAB_IDS[i]);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        mTabs[mCurrent].setSelected(true);
        return view;
    }

    private void showTab(int index) {
        // mCurrent must still hold the old index here and on the next line, which is why it is
        // updated last.
        showHideFragment(mFragments[index], mFragments[mCurrent]);
        mTabs[mCurrent].setSelected(false);
        mTabs[index].setSelected(true);
        mCurrent = index;
    }

    /**
     * 在整个主页面之上打开一个页面
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        // Starting from this fragment's own stack means the new page covers the tab bar instead of
        // opening inside a tab.
        start(targetFragment);
    }
}
