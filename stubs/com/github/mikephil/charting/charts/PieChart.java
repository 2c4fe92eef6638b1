/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** Draws the slices of the data set as a full circle, each slice with its value in percent or as is. */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private Typeface mEntryLabelTypeface;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        mEntryLabelTypeface = typeface;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        PieDataSet set = mData.mDataSets.get(0);
        float total = 0;
        for (PieEntry e : set.mValues) total += e.getValue();
        if (total <= 0) return;
        float radius = Math.min(right - left, bottom - top) / 2;
        float cx = (left + right) / 2, cy = (top + bottom) / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = -90;
        for (int i = 0; i < set.mValues.size(); i++) {
            PieEntry e = set.mValues.get(i);
            float sweep = e.getValue() / total * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float tx = cx + (float) Math.cos(middle) * radius * 0.6f;
            float ty = cy + (float) Math.sin(middle) * radius * 0.6f;
            if (set.mDrawValues) {
                textStyle(set.mValueTextSize, set.mValueTextColor, set.mValueTypeface);
                float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                String text = set.valueText(value, e, 0);
                canvas.drawText(text, tx - paint.measureText(text) / 2, ty, paint);
            }
            if (e.getLabel() != null) {
                textStyle(set.mValueTextSize, set.mValueTextColor, mEntryLabelTypeface);
                canvas.drawText(e.getLabel(), tx - paint.measureText(e.getLabel()) / 2, ty + dp(set.mValueTextSize) * 1.2f, paint);
            }
            angle += sweep;
        }
    }
}
