// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.RadarChart: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * A web of spokes (one per entry, the first pointing up) and rings, with one polygon per set.
 * Values are scaled between the y axis minimum and maximum (the data's largest value if none is set).
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = 0xff7a7a7a;
    private int mWebColorInner = 0xff7a7a7a;
    private int mWebAlpha = 150;
    private boolean mRotateEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    /** Touch rotation is not offered here; the switch is kept. */
    public void setRotationEnabled(boolean enabled) {
        // The flag is stored but never read, so touch never turns this chart, unlike
        // MPAndroidChart, where rotation by touch is on by default.
        mRotateEnabled = enabled;
    }

    /**
     * No spoke labels, y-axis labels or value texts are drawn here, unlike MPAndroidChart's
     * RadarChart, which labels the spokes around the web by default.
     */
    @Override
    protected void drawData(Canvas canvas, RectF area) {
        // The spoke count comes from the first set alone, whereas MPAndroidChart takes it from the
        // set with the most entries.
        int count = mData.getDataSetByIndex(0).getEntryCount();
        if (count == 0) {
            return;
        }
        float r = Math.min(area.width(), area.height()) / 2;
        float min = mYAxis.getAxisMinimum(0f);
        float max = mYAxis.getAxisMaximum(mData.getYMax());
        float range = max > min ? max - min : 1f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(mWebLineWidth * mDensity);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(area.centerX(), area.centerY(), pointX(area, r, i, count), pointY(area, r, i, count), mPaint);
        }
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(mInnerWebLineWidth * mDensity);
        int rings = Math.max(1, mYAxis.getLabelCount() - 1);
        for (int ring = 1; ring <= rings; ring++) {
            float rr = r * ring / rings;
            for (int i = 0; i < count; i++) {
                canvas.drawLine(pointX(area, rr, i, count), pointY(area, rr, i, count),
                        pointX(area, rr, i + 1, count), pointY(area, rr, i + 1, count), mPaint);
            }
        }
        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = Math.max(0f, Math.min(1f, (set.getEntryForIndex(i).getY() - min) / range));
                if (i == 0) {
                    path.moveTo(pointX(area, r * v, i, count), pointY(area, r * v, i, count));
                } else {
                    path.lineTo(pointX(area, r * v, i, count), pointY(area, r * v, i, count));
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(path, mPaint);
        }
    }

    private static float pointX(RectF area, float radius, int i, int count) {
        return area.centerX() + radius * (float) Math.sin(2 * Math.PI * i / count);
    }

    private static float pointY(RectF area, float radius, int i, int count) {
        return area.centerY() - radius * (float) Math.cos(2 * Math.PI * i / count);
    }
}
