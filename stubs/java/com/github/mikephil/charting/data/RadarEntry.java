// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.RadarEntry: only the members the app calls.
package com.github.mikephil.charting.data;

/**
 * One spoke's value (the y); the spoke is the entry's place in its set.
 */
public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
