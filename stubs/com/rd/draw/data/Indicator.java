/*
 * Stand-in for PageIndicatorView (not served here), written from the app's callers: a row of dots,
 * one per page, with the selected page's dot in the selected colour (no animation).
 */
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

/** The indicator's settings: dot count, sizes (px), colours, selection and animation. */
public class Indicator {
    public int count;
    public int padding;
    public int paddingLeft, paddingTop;
    public int radius;
    public int stroke;
    public int selectedColor, unselectedColor;
    public int selectedPosition;
    public long animationDuration;
    AnimationType animationType = AnimationType.NONE;
    Orientation orientation = Orientation.HORIZONTAL;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
