/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public Mode mMode = Mode.LINEAR;
    public float mLineWidth = 1f;
    public int mCircleColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public LineDataSet lineDataSet() {
        return this;
    }
}
