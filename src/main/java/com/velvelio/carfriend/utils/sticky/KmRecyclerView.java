package com.velvelio.carfriend.utils.sticky;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The timeline's list (layout schedule): a RecyclerView whose sticky day headers are drawn by the
 * item decoration the timeline adds.
 */
public class KmRecyclerView extends RecyclerView {

    public KmRecyclerView(Context context) {
        super(context);
    }

    public KmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KmRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
