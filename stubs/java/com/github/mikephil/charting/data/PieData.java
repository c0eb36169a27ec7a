// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.PieData: only the members PieChartManager calls.
package com.github.mikephil.charting.data;

/**
 * The single slice set of a PieChart.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super();
        addDataSet(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
