/*
 * Horizontal scroll view that, when its single child is wider than itself, starts at the right
 * end, drifts slowly left, pauses at the left edge and jumps back to the right, for up to three
 * rounds. onLayout does its work only once: it scrolls to the right end, checks for overflow, and
 * either right-aligns a child that fits or starts autoScrollRunnable after 500 ms. That runnable
 * ticks every 30 ms on the handler and posts the actual scroll moves as separate runnables through
 * the view's own queue.
 */
package com.velvelio.carfriend.utils.uiUtil;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class MarqueeView extends HorizontalScrollView {

    public View child;

    public Runnable scrollStepRunnable = new Runnable() {
        @Override
        public void run() {
            // Each call moves 2 px to the left; smoothScrollBy animates the move.
            int dx = -2;
            smoothScrollBy(dx, 0);
        }
    };

    public Runnable scrollToEndRunnable = new Runnable() {
        @Override
        public void run() {
            fullScroll(View.FOCUS_RIGHT);
        }
    };



    public Handler handler = new Handler();
    public Runnable autoScrollRunnable = new Runnable() {
        // These counters live in the anonymous runnable, so they persist across ticks.
        int loopCount = 0;
        int idleTicks = 0;
        int stepTicks = 0;

        @Override
        public void run() {
            // After the third jump back, the next tick scrolls to the right end and returns
            // without rescheduling, which ends the loop.
            if (loopCount >= 3) {
                fullScroll(View.FOCUS_RIGHT);
                return;
            }
            // scrollX 0 means the left edge is reached; 31 idle ticks there, about 0.93 s, trigger
            // the jump back to the right end and start a new round.
            if (getScrollX() == 0) {
                idleTicks++;
                if (idleTicks > 30) {
                    post(scrollToEndRunnable);
                    loopCount++;
                    idleTicks = 0;
                    stepTicks = 0;
                }
            }
            else
            {
                // 5*30/3 is 50 in integer arithmetic, so drifting starts once stepTicks reaches
                // 51, about 1.5 s after arriving at the right end; after that each tick moves 2 px
                // left.
                if (stepTicks > 5*30/3) {
                    post(scrollStepRunnable);
                }

                stepTicks++;

            }

            handler.postDelayed(autoScrollRunnable, 30);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScrollingEnabled(true);
    }

    public boolean laidOut = false;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            fullScroll(View.FOCUS_RIGHT);

            boolean hasOverflow = false;
            child = getChildAt(0);
            if (child != null) {
                // Overflow means padding plus child width exceeds the view width; for example a
                // 500 px child with 10 px padding on each side in a 400 px view gives 520 > 400.
                int right = child.getWidth() + getPaddingRight();
                int visibleWidth = getWidth();
                int totalWidth = getPaddingLeft() + right;
                if (visibleWidth < totalWidth) {
                    hasOverflow = true;
                }
            }


            if (!hasOverflow) {
                // HorizontalScrollView is a FrameLayout, so its child carries
                // FrameLayout.LayoutParams, and right gravity pins a child that fits to the right
                // edge.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                lp.gravity = Gravity.RIGHT;
                child.setLayoutParams(lp);
            }
            else
            {
                handler.postDelayed(autoScrollRunnable, 500);
            }
            // Set after the first pass so later layout passes do not restart scrolling or re-post
            // the runnable.
            laidOut = true;
        }
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }
}
