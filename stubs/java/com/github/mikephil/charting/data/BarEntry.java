// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarEntry: only the members the app calls.
package com.github.mikephil.charting.data;

/**
 * One bar: its x position and its height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
