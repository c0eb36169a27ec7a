// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation), which is not served: only the members the app calls.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();

    /** @return true when the fragment handled the back press itself. */
    boolean onBackPressedSupport();
}
