package com.velvelio.carfriend.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom navigation; callers use BottomNavigationView's own members.
 */
public class ExtendedBottomNavigationView extends BottomNavigationView {

    public ExtendedBottomNavigationView(Context context) {
        super(context);
    }

    public ExtendedBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
