/*
 * Horizontal LinearLayoutManager whose smooth scrolls run at a fixed time per pixel tied to screen
 * density. smoothScrollToPosition builds a LinearSmoothScroller that overrides only the speed,
 * points it at the target position and starts it.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context) {
        // Orientation is always horizontal and not reversed.
        super(context, HORIZONTAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public final PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }

            // Time spent per pixel while smooth scrolling
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 500 / densityDpi milliseconds per pixel: at 480 dpi that is about 1.04 ms, so
                // 1000 px take roughly one second. LinearSmoothScroller's default is 25 /
                // densityDpi, so each pixel takes 20 times as long.
                return 500.0F / displayMetrics.densityDpi;
            }
        };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Passes XML attributes through, so orientation comes from them rather than being fixed to
     * horizontal.
     */
    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
