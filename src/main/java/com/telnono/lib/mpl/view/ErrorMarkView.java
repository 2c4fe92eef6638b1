/*
 * Shows a centered error icon that is uncovered from left to right while progress climbs from 0 to
 * 1. Each animateStep call posts a runnable 10 ms later that redraws, adds step to progress and
 * calls animateStep again. When progress reaches 1, onCompleteRunnable is posted if one is set,
 * and the loop stops.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.telnono.lib.mpl.R;

public class ErrorMarkView extends View {
    public Handler handler = new Handler();
    public float progress = 0.0f;
    /**
     * Must be raised above 0 before animateStep starts; with 0.05 the reveal takes about 20 ticks
     * of 10 ms.
     */
    public float step = 0.0f;
    public Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_error_pec);
    public Paint paint = new Paint();
    public Runnable onCompleteRunnable;
    public ErrorMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ErrorMarkView(Context context) {
        super(context);
    }

    public ErrorMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void animateStep() {
        if (progress >= 1.0f)
        {
            if (onCompleteRunnable != null)
                handler.post(onCompleteRunnable);
            return;
        }

        final ErrorMarkView self = this;
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                self.invalidate();
                self.progress += self.step;
                self.animateStep();
            }
        }, 10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = (canvas.getWidth() - icon.getWidth()) / 2;
        int top = (canvas.getHeight() - icon.getHeight()) / 2;

        canvas.drawBitmap(icon, left, top, paint);

        paint.setColor(Color.WHITE);
        // The white cover spans from progress times the width to the right edge; at progress 0.5
        // on a 300 px canvas it starts at x = 150.
        Rect rect = new Rect((int) (progress  * canvas.getWidth()), 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRect(rect, paint);


    }

}
