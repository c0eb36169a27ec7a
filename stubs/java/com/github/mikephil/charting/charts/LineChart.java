// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.LineChart: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * One polyline per set; entry i sits in slot i, its height scaled from 0 to the largest y.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        LineDataSet first = mData.getDataSetByIndex(0);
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
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * mDensity);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (int i = 1; i < set.getEntryCount(); i++) {
                // Points sit in even slots by index, not at their x values as in MPAndroidChart,
                // and no point circles or value labels are drawn, which the library draws by
                // default.
                canvas.drawLine(plot.left + (i - 0.5f) * slot, plot.bottom - set.getEntryForIndex(i - 1).getY() / max * plot.height(),
                        plot.left + (i + 0.5f) * slot, plot.bottom - set.getEntryForIndex(i).getY() / max * plot.height(), mPaint);
            }
        }
    }
}
