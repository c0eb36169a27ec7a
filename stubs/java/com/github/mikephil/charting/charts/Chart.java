// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.Chart: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A plain view that keeps its data and draws it simply; subclasses draw their kind of chart.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /** Keeps the data and redraws. */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** There is no animation here: the chart is drawn in its final state at once. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        float pad = 8 * mDensity;
        drawData(canvas, new RectF(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad));
    }

    /** Draws mData (not null, not empty) inside area. */
    protected abstract void drawData(Canvas canvas, RectF area);

    /** Draws the x-axis label of each slot under area and returns the area left above the labels. */
    protected RectF drawXLabels(Canvas canvas, RectF area, int count, float[] xValues) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float slot = area.width() / count;
        for (int i = 0; i < count; i++) {
            canvas.drawText(mXAxis.getFormattedLabel(xValues[i]), area.left + (i + 0.5f) * slot, area.bottom, mPaint);
        }
        return new RectF(area.left, area.top, area.right, area.bottom - mPaint.getTextSize() * 1.5f);
    }
}
