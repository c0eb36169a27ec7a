// Stand-in for Fragmentation's swipe-back module (me.yokeyword.fragmentation_swipeback), which is not served:
// only the member the app calls. The swipe gesture itself is not reproduced; the view is returned as it is.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    protected View attachToSwipeBack(View view) {
        return view;
    }
}
