// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.BarChart: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

/**
 * Bars from 0 up to each entry's y; the sets stand side by side in each entry's slot.
 */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        BarDataSet first = mData.getDataSetByIndex(0);
        int count = first.getEntryCount();
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = first.getEntryForIndex(i).getX();
        }
        RectF plot = drawXLabels(canvas, area, count, xs);
        float max = mData.getYMax() > 0 ? mData.getYMax() : 1f;
        float slot = plot.width() / count;
        float barWidth = slot * 0.8f / mData.getDataSetCount();
        mPaint.setStyle(Paint.Style.FILL);
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            BarDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Bars are placed by entry index, not by entry x as in MPAndroidChart, and sets
                // stand side by side, where the library overlaps them unless groupBars is called.
                float left = plot.left + i * slot + slot * 0.1f + d * barWidth;
                float top = plot.bottom - Math.max(0f, set.getEntryForIndex(i).getY()) / max * plot.height();
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, left + barWidth, plot.bottom, mPaint);
            }
        }
    }
}
