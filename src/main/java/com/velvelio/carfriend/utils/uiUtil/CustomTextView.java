/*
 * Text view subclass that builds a fill-style paint in the thumbColor resource, with
 * strike-through set and a stroke width of one dp converted to pixels; drawing itself is left to
 * the superclass.
 */
package com.velvelio.carfriend.utils.uiUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrezo.pricing.R;

import app.util.AppUtils;

public class CustomTextView extends AppCompatTextView {


    public Paint strikePaint;

    public CustomTextView(Context context) {
        super(context);

        initPaint(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaint(context);
    }

    /**
     * Called from the one-argument and three-argument constructors; each call replaces strikePaint
     * with a new Paint.
     */
    public final void initPaint(Context context) {
        strikePaint = new Paint();
        strikePaint.setColor(context.getResources().getColor(R.color.thumbColor));
        strikePaint.setStyle(Paint.Style.FILL);
        strikePaint.setStrikeThruText(true);
        // AppUtils.dpToPxFloat turns 1 dp into pixels, so the stroke width follows screen density.
        strikePaint.setStrokeWidth(AppUtils.dpToPxFloat(1.0F));
        strikePaint.setFlags(Paint.ANTI_ALIAS_FLAG);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
