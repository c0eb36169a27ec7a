// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.YAxis: only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The value axis (the rings of a radar chart).
 */
public class YAxis extends AxisBase {
}
