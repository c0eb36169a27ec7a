// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.LineDataSet: only the members LineChartManager calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A series of points joined by a line.
 */
public class LineDataSet extends DataSet<Entry> {

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }
}
