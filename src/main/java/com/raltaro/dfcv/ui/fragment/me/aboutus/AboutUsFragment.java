/*
 * About-us screen: onCreateView inflates the layout, binds five views through Butter Knife, sets
 * the title and back navigation, shows the version name from HttpConstants.getVersionName, and
 * returns the view wrapped for swipe-back. onDestroyView then releases the bindings made in
 * onCreateView.
 */
package com.raltaro.dfcv.ui.fragment.me.aboutus;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.network.http.HttpConstants;

/**
 * 关于我们: 版本号
 */
public class AboutUsFragment extends BaseBackFragment {

    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_wangzhi)
    TextView tvWangzhi;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * fields.
     */
    Unbinder unbinder;

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding must come before the setText calls below, since the annotated fields are null
        // until it runs.
        unbinder = ButterKnife.bind(this, view);
        tbToolbarTitle.setText(R.string.about_us);
        initToolbarNav(toolbar);
        tvBanben.setText(HttpConstants.getVersionName(_mActivity));
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() drops the fragment's references to the destroyed
        // views so they are not kept past the view's life.
        unbinder.unbind();
    }
}
