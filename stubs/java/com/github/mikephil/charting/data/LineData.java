// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.LineData: only the members LineChartManager calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The line series of a LineChart.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
