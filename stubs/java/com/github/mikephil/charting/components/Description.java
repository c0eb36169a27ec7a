// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.Description: only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description text (none is set by the app; only its on/off switch is used).
 */
public class Description extends ComponentBase {
}
