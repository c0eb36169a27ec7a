/*
 * Main screen. It inflates the shared container layout and loads MainFragment as the root
 * fragment, but only on a fresh start.
 */
package com.raltaro.dfcv;

import android.os.Bundle;

import com.raltaro.dfcv.ui.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 主界面: 承载 MainFragment
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is skipped after recreation, when the saved fragment state already restores
        // MainFragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }
}
