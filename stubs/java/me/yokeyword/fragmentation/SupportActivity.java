// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation), which is not served: only the members the app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/** Hosts SupportFragments: loads the root fragment and hands back presses to the visible fragment first. */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment f = (Fragment) toFragment;
        Fragmentation.commit(getSupportFragmentManager().beginTransaction()
                .add(containerId, f, f.getClass().getName()));
    }

    @Override
    public void onBackPressed() {
        if (dispatchBack(getSupportFragmentManager())) return;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /** Offers the back press to the top visible fragment, its visible children first. */
    static boolean dispatchBack(FragmentManager fm) {
        Fragment top = SupportFragment.topVisible(fm);
        if (top == null) return false;
        if (dispatchBack(top.getChildFragmentManager())) return true;
        return top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressedSupport();
    }
}
