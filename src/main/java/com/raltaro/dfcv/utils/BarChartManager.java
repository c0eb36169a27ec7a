/*
 * Puts data into a BarChart supplied by the caller. One overload installs an x-axis formatter that
 * maps integer x values to caller labels and sets ready-made grouped data. The other builds a
 * single coloured data set from parallel x and y lists. Neither method redraws the chart itself.
 */
package com.raltaro.dfcv.utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图：把数据交给 BarChart 显示。
 */
public class BarChartManager {

    private BarChart barChart;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
    }

    /**
     * 显示分组柱状图，x 值 i 的标签是 xLabels[i]。
     */
    public void showBarChart(final String[] xLabels, BarData barData) {
        barChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so 2.7 shows xLabels[2], and values outside 0..length-1 get
                // an empty label instead of an exception.
                int i = (int) value;
                return i >= 0 && i < xLabels.length ? xLabels[i] : "";
            }
        });
        barChart.setData(barData);
    }

    /**
     * 显示单组柱状图：第 i 根柱子的 x 是 xValues[i]，高度是 yValues[i]。
     */
    public void showBarChart(List<Float> xValues, List<Float> yValues, String label, int color) {
        List<BarEntry> entries = new ArrayList<>();
        // The loop runs over xValues, so yValues must be at least as long, and any extra y values
        // are ignored.
        for (int i = 0; i < xValues.size(); i++) {
            entries.add(new BarEntry(xValues.get(i), yValues.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(entries, label);
        barDataSet.setColor(color);
        BarData barData = new BarData();
        barData.addDataSet(barDataSet);
        barChart.setData(barData);
    }
}
