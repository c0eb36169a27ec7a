// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.PieEntry: only the members the app calls.
package com.github.mikephil.charting.data;

/**
 * One slice: its value (the y) and its label.
 */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
