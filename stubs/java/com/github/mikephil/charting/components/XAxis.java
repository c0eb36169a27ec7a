// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.XAxis: only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis (the spokes of a radar chart).
 */
public class XAxis extends AxisBase {
}
