/*
 * Builds one unlabelled LineDataSet per entry list, colours each one from a hex string, and labels
 * the x axis by index from a string array. All the lines go into a single LineData on the chart.
 */
package com.raltaro.dfcv.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：每组数据一条线。
 */
public class LineChartManager {

    private LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * 显示多条折线：第 i 条线是 yValues.get(i)，颜色 colors[i]（如 "#309ee8"），x 值 j 的标签是 xLabels[j]。
     */
    public void showLineChart(final String[] xLabels, List<List<Entry>> yValues, String[] colors) {
        List<LineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            LineDataSet lineDataSet = new LineDataSet(yValues.get(i), "");
            // colors needs at least as many entries as yValues, and Color.parseColor throws
            // IllegalArgumentException on a malformed string.
            lineDataSet.setColor(Color.parseColor(colors[i]));
            dataSets.add(lineDataSet);
        }
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // This is the same truncating lookup the bar chart uses: x 1.0 shows xLabels[1],
                // and out-of-range x shows blank.
                int i = (int) value;
                return i >= 0 && i < xLabels.length ? xLabels[i] : "";
            }
        });
        lineChart.setData(new LineData(dataSets));
    }
}
