/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

/** A chart with an x axis and a left and a right y axis; subclasses draw the entries. */
public abstract class BarLineChartBase<T extends ChartData<? extends BaseDataSet<?>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected float mBorderWidth = 1f;
    protected boolean mPinchZoom;

    // The box and ranges of the current drawing.
    protected float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    protected float px(float x) {
        return xMax == xMin ? (left + right) / 2 : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    protected float py(float y) {
        return yMax == yMin ? (top + bottom) / 2 : bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void drawData(Canvas canvas, float boxLeft, float boxTop, float boxRight, float boxBottom) {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BaseDataSet<?> set : mData.mDataSets)
            for (Entry e : set.mValues) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        if (xMin > xMax) return;
        if (mXAxis.mCustomAxisMin) xMin = mXAxis.mAxisMinimum;
        if (mXAxis.mCustomAxisMax) xMax = mXAxis.mAxisMaximum;
        if (mAxisLeft.mCustomAxisMin) yMin = mAxisLeft.mAxisMinimum;
        if (mAxisLeft.mCustomAxisMax) yMax = mAxisLeft.mAxisMaximum;

        float labelSize = dp(Math.max(mXAxis.mTextSize, mAxisLeft.mTextSize));
        textStyle(mAxisLeft.mTextSize, mAxisLeft.mTextColor, mAxisLeft.mTypeface);
        float yLabelWidth = mAxisLeft.mEnabled
                ? Math.max(paint.measureText(mAxisLeft.label(yMin)), paint.measureText(mAxisLeft.label(yMax))) + dp(4) : 0;
        left = boxLeft + yLabelWidth;
        right = boxRight - (mAxisRight.mEnabled ? yLabelWidth : 0);
        boolean xBottom = mXAxis.mPosition == XAxis.XAxisPosition.BOTTOM;
        top = boxTop + (xBottom ? labelSize : labelSize * 2);
        bottom = boxBottom - (xBottom ? labelSize * 2 : 0);

        // axes
        paint.setStrokeWidth(dp(1));
        paint.setColor(mXAxis.mTextColor);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        int yLabels = Math.max(2, mAxisLeft.mLabelCount);
        for (int i = 0; i < yLabels; i++) {
            float value = yMin + (yMax - yMin) * i / (yLabels - 1);
            if (mAxisLeft.mEnabled) {
                textStyle(mAxisLeft.mTextSize, mAxisLeft.mTextColor, mAxisLeft.mTypeface);
                canvas.drawText(mAxisLeft.label(value), boxLeft, py(value) + labelSize / 2, paint);
            }
        }
        if (mXAxis.mEnabled) {
            textStyle(mXAxis.mTextSize, mXAxis.mTextColor, mXAxis.mTypeface);
            int xLabels = Math.max(2, mXAxis.mLabelCount);
            for (int i = 0; i < xLabels; i++) {
                float value = xMin + (xMax - xMin) * i / (xLabels - 1);
                String label = mXAxis.label(value);
                float x = Math.min(right - paint.measureText(label), Math.max(left, px(value) - paint.measureText(label) / 2));
                canvas.drawText(label, x, xBottom ? bottom + labelSize * 1.5f : top - labelSize / 2, paint);
                if (mXAxis.mDrawGridLines) {
                    paint.setStrokeWidth(dp(0.5f));
                    canvas.drawLine(px(value), top, px(value), bottom, paint);
                }
            }
        }
        for (int i = 0; i < mData.mDataSets.size(); i++) drawDataSet(canvas, mData.mDataSets.get(i), i);
    }

    /** Draws one data set inside the plot box. */
    protected abstract void drawDataSet(Canvas canvas, BaseDataSet<?> set, int index);

    protected void drawValue(Canvas canvas, BaseDataSet<?> set, Entry entry, int index, float x, float y) {
        if (!set.mDrawValues) return;
        textStyle(set.mValueTextSize, set.mValueTextColor, set.mValueTypeface);
        String text = set.valueText(entry.getY(), entry, index);
        canvas.drawText(text, x - paint.measureText(text) / 2, y - dp(4), paint);
    }
}
