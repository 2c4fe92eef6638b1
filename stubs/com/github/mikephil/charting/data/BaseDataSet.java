/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with the colours and value text they are drawn with. */
public abstract class BaseDataSet<T extends Entry> {
    public final List<T> mValues;
    public final String mLabel;
    public List<Integer> mColors = new ArrayList<>();
    public int mValueTextColor = Color.BLACK;
    public float mValueTextSize = 10f;
    public Typeface mValueTypeface;
    public IValueFormatter mValueFormatter;
    public boolean mDrawValues = true;

    public BaseDataSet(List<T> values, String label) {
        mValues = values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    /** The text drawn for an entry's value. */
    public String valueText(float value, Entry entry, int dataSetIndex) {
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(value, entry, dataSetIndex, null);
        return String.valueOf(value);
    }
}
