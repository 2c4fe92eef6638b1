/*
 * Draws a stroked curve from normalized control points scaled to the view's shorter side, and
 * measures itself as a square. controlPointsProperty exposes the points as an animatable property
 * whose setter stores the array and invalidates, so an animator can change the shape frame by
 * frame. The stroke is white in night mode and black otherwise, chosen once when the paint is
 * built.
 */
package com.velvelio.carfriend.utils.timely;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.util.Property;

import app.prefs.PrefsHelper;

public class TimelyView
    extends View
{
    public Paint paint = null;
    public Path path = null;
    /**
     * The first point is the start, then each group of three is two control points and an end
     * point for one cubic segment, so the length must be 1 + 3n; coordinates are fractions of the
     * shorter side.
     */
    public float[][] controlPoints = null;

    public TimelyView(
        Context context,
        AttributeSet attrs,
        int defStyle)
    {
        super(context, attrs, defStyle);

        initPaint();
    }

    public TimelyView(
        Context context,
        AttributeSet attrs)
    {
        super(context, attrs);

        initPaint();
    }

    public TimelyView(
        Context context)
    {
        super(context);

        initPaint();
    }

    public final void initPaint( )
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Night mode is read only here, so a later mode change does not recolor an existing view.
        if (PrefsHelper.isNightModeState())
            paint.setColor(Color.WHITE);
        else
            paint.setColor(Color.BLACK);
        paint.setStrokeWidth(4.0f);

        paint.setStyle(Paint.Style.STROKE);

        path = new Path();
    }

    /**
     * Named controlPoints with type float[][], so animation code can drive the curve through get
     * and set.
     */
    public static final Property<TimelyView, float[][]> controlPointsProperty
        = new Property<TimelyView, float[][]>(float[][].class, "controlPoints")
    {
        @Override
        public float[][] get(
            TimelyView object)
        {
            return object.getControlPoints();
        }

        @Override
        public void set(
            TimelyView object,
            float[][] value)
        {
            object.setControlPoints(value);
        }
    };

    public float[][] getControlPoints( )
    {
        return controlPoints;
    }

    @Override
    public void onDraw(
        Canvas canvas)
    {
        super.onDraw(canvas);

        if (controlPoints != null)
        {
            int points = controlPoints.length;
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();
            // The scale is min(width, height): a 300x200 view gives 200, so the point (0.5, 1.0)
            // lands at (100, 200).
            float index = height > width
                          ? width
                          : height;
            path.reset();

            path.moveTo(controlPoints[0][0] * index, controlPoints[0][1] * index);
            // Each iteration reads i, i + 1 and i + 2; a length of 7 draws two segments.
            for (int i = 1; i < points; i += 3)
            {
                path.cubicTo(
                    controlPoints[i][0] * index,
                    controlPoints[i][1] * index,
                    controlPoints[i + 1][0] * index,
                    controlPoints[i + 1][1] * index,
                    controlPoints[i + 2][0] * index,
                    controlPoints[i + 2][1] * index);
            }

            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onMeasure(
        int widthMeasureSpec,
        int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        float mAspectRatio = 1.0f;

        int widthSize = measuredWidth
                        - getPaddingLeft()
                        - getPaddingRight();

        int heightSize = measuredHeight
                         - getPaddingTop()
                         - getPaddingBottom();

        // With ratio 1, the view is reduced to a square on its padded content: a content width
        // larger than the content height shrinks the width, otherwise the height is set to the
        // content width. With no padding, 400x300 becomes 300x300 and 200x300 becomes 200x200.
        int widthSibling = (int) (heightSize * mAspectRatio);

        int heightSibling = (int) (widthSize / mAspectRatio);

        if (widthSize > widthSibling)
            measuredWidth = widthSibling
                            + getPaddingLeft()
                            + getPaddingRight();
        else
            measuredHeight = heightSibling
                             + getPaddingTop()
                             + getPaddingBottom();

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setControlPoints(
        float[][] path)
    {
        // The array is kept by reference and the view is redrawn on the next frame.
        this.controlPoints = path;
        invalidate();
    }
}
