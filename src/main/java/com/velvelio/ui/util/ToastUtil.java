package com.velvelio.ui.util;

import android.widget.Toast;

import com.fenrezo.pricing.util.AppUtils;

/**
 * Short and long toasts of the older app, shown with its application context.
 */
public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(AppUtils.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(AppUtils.appContext, message, Toast.LENGTH_LONG).show();
    }
}
