/*
 * Wraps the entries in one unlabelled data set, takes slice colours in order from colors, and sets
 * the result on the PieChart.
 */
package com.raltaro.dfcv.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 饼状图：第 i 块用 colors 的第 i 个颜色。
 */
public class PieChartManager {

    private PieChart pieChart;

    public PieChartManager(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /**
     * colors holds ARGB colour ints, not resource ids.
     */
    public void showPieChart(List<PieEntry> entries, List<Integer> colors) {
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setColors(colors);
        pieChart.setData(new PieData(pieDataSet));
    }
}
