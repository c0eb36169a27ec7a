// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.PieDataSet: only the members PieChartManager calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie; slice i takes colour i.
 */
public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}
