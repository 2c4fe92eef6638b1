/*
 * Stand-in for PageIndicatorView (not served here), written from the app's callers: a row of dots,
 * one per page, with the selected page's dot in the selected colour (no animation).
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;

public class PageIndicatorView extends View {

    private final Indicator indicator = new Indicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        indicator.radius = (int) (6 * density);
        indicator.padding = (int) (8 * density);
        indicator.selectedColor = Color.parseColor("#ffffff");
        indicator.unselectedColor = Color.parseColor("#33ffffff");
    }

    public void setCount(int count) {
        indicator.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        indicator.selectedPosition = Math.max(0, Math.min(position, indicator.count - 1));
        invalidate();
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        indicator.radius = (int) (radiusDp * getResources().getDisplayMetrics().density);
        requestLayout();
        invalidate();
    }

    public void setSelectedColor(int color) {
        indicator.selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        indicator.unselectedColor = color;
        invalidate();
    }

    public void setAnimationType(AnimationType type) {
        indicator.setAnimationType(type);
    }

    public void setAnimationDuration(long duration) {
        indicator.animationDuration = duration;
    }

    /** Takes the page count from the pager's adapter and follows the selected page. */
    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() != null) setCount(pager.getAdapter().getCount());
        setSelection(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pager.getAdapter() != null && pager.getAdapter().getCount() != indicator.count)
                    setCount(pager.getAdapter().getCount());
                setSelection(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = indicator.radius * 2;
        int width = getPaddingLeft() + getPaddingRight() + indicator.count * diameter + Math.max(0, indicator.count - 1) * indicator.padding;
        int height = getPaddingTop() + getPaddingBottom() + diameter;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + indicator.radius;
        for (int i = 0; i < indicator.count; i++) {
            float x = getPaddingLeft() + indicator.radius + i * (indicator.radius * 2 + indicator.padding);
            paint.setColor(i == indicator.selectedPosition ? indicator.selectedColor : indicator.unselectedColor);
            canvas.drawCircle(x, y, indicator.radius, paint);
        }
    }
}
