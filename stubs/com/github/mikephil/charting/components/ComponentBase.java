/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** What every chart part (axis, legend, description) shares. */
public abstract class ComponentBase {
    public boolean mEnabled = true;
    public Typeface mTypeface;
    public float mTextSize = 10f;
    public int mTextColor = Color.BLACK;

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
