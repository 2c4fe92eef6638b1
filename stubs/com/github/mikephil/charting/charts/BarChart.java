/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;

/** Draws each entry as a bar from the bottom of the plot, the data's bar width wide (at least 2 dp). */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, BaseDataSet<?> set, int index) {
        float half = Math.max(dp(1), Math.abs(px(xMin + mData.mBarWidth) - px(xMin)) / 2);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.mValues.size(); i++) {
            Entry e = set.mValues.get(i);
            float x = px(e.getX()), y = py(e.getY());
            paint.setColor(set.getColor(i));
            canvas.drawRect(x - half, Math.min(y, bottom), x + half, bottom, paint);
            drawValue(canvas, set, e, index, x, y);
        }
    }
}
