package com.fenrezo.pricing.util;

import android.util.Log;

/**
 * Stand-in for the analytics service (not rebuilt here): each event goes to the log only.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(String category, String action, String label, int value) {
        Log.d(TAG, category + " / " + action + " / " + label + " = " + value);
    }

    public static void logScreen(String screenName) {
        Log.d(TAG, "screen " + screenName);
    }

    public static void logPurchaseStart(String category, String title, String price, String sku, String payload) {
        Log.d(TAG, category + " purchase start " + sku + " " + title + " " + price + " " + payload);
    }

    public static void logPurchaseSuccess(String category, String title, String price, String sku, String payload) {
        Log.d(TAG, category + " purchase success " + sku + " " + title + " " + price + " " + payload);
    }
}
