/*
 * Stand-in for MPAndroidChart (not served here), written from the app's callers: charts that hold their
 * data and draw it plainly (axes, lines, bars, pie slices, labels); no gestures or animations.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A view that holds chart data and draws it; subclasses draw the data itself. */
public abstract class Chart<T extends ChartData<? extends BaseDataSet<?>>> extends View {

    protected T mData;
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected float mExtraBottomOffset;
    protected boolean mHighlightPerTapEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = 0xff000000;
    private Typeface mNoDataTextTypeface;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** The text shown while the chart has no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        mNoDataTextTypeface = typeface;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Draws the data at once (no animation). */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Draws the data at once (no animation). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected void textStyle(float sizeDp, int color, Typeface typeface) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        paint.setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.mDataSets.isEmpty()) {
            textStyle(12, mNoDataTextColor, mNoDataTextTypeface);
            canvas.drawText(mNoDataText, (getWidth() - paint.measureText(mNoDataText)) / 2, getHeight() / 2f, paint);
            return;
        }
        float legendHeight = 0;
        if (mLegend.mEnabled) legendHeight = drawLegend(canvas);
        drawData(canvas, getPaddingLeft() + dp(8), getPaddingTop() + dp(8) + legendHeight,
                getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - dp(8 + mExtraBottomOffset));
    }

    /** Draws the data sets inside the given box. */
    protected abstract void drawData(Canvas canvas, float left, float top, float right, float bottom);

    /** One line of legend at the top: a colour square and the label of each data set; returns its height. */
    private float drawLegend(Canvas canvas) {
        textStyle(mLegend.mTextSize, mLegend.mTextColor, mLegend.mTypeface);
        float size = dp(mLegend.mTextSize);
        float x = getPaddingLeft() + dp(8);
        float y = getPaddingTop() + dp(4);
        for (BaseDataSet<?> set : mData.mDataSets) {
            if (set.mLabel == null || set.mLabel.isEmpty()) continue;
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, y, x + size, y + size, paint);
            paint.setColor(mLegend.mTextColor);
            canvas.drawText(set.mLabel, x + size * 1.5f, y + size, paint);
            x += size * 2.5f + paint.measureText(set.mLabel);
        }
        return size + dp(8);
    }
}
