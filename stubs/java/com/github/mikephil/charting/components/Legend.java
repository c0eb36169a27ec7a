// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.Legend: only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The chart's legend (only its on/off switch is used).
 */
public class Legend extends ComponentBase {
}
