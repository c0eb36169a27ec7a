// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarData: only the members the app calls.
package com.github.mikephil.charting.data;

/**
 * The bar series of a BarChart; several sets are drawn side by side per entry.
 */
public class BarData extends ChartData<BarDataSet> {

    public BarData() {
        super();
    }
}
