/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Draws each data set as straight lines between its points, with a dot on each point. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, BaseDataSet<?> set, int index) {
        LineDataSet line = (LineDataSet) set;
        float lastX = 0, lastY = 0;
        for (int i = 0; i < line.mValues.size(); i++) {
            Entry e = line.mValues.get(i);
            float x = px(e.getX()), y = py(e.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(line.mLineWidth));
            paint.setColor(line.getColor(0));
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.mCircleColor);
            canvas.drawCircle(x, y, dp(3), paint);
            drawValue(canvas, line, e, index, x, y);
            lastX = x;
            lastY = y;
        }
    }
}
