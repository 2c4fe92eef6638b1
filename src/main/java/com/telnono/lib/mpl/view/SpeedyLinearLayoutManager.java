package com.telnono.lib.mpl.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.s.a.l_2;

/**
 * Horizontal linear layout whose smooth scrolling uses a custom time per pixel.
 */
public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context) {
        // The context is unused; orientation is always horizontal and not reversed.
        super(HORIZONTAL, false);
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.z state, int position) {
        RecyclerView.y linearSmoothScroller = new l_2(recyclerView.getContext()) {
            @Override
            public final PointF a(int targetPosition) {
                return super.a(targetPosition);
            }

            // Time spent per pixel while smooth scrolling
            @Override
            public final float a(DisplayMetrics displayMetrics) {
                // At 160 dpi this gives about 3.1 ms per pixel; higher densities scroll
                // proportionally faster per pixel.
                return 500.0F / displayMetrics.densityDpi;
            }
        };

        linearSmoothScroller.a = position;
        a(linearSmoothScroller);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
