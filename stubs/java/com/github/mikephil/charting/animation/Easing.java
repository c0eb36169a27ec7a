// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.animation.Easing: only the members the app calls.
package com.github.mikephil.charting.animation;

/**
 * Easing curves for chart animations.
 */
public class Easing {

    /** Named easing curves. */
    public enum EasingOption {
        EaseInOutQuad
    }
}
