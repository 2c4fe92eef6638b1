package com.fenrezo.pricing.util;

import android.content.Context;

/**
 * What an error dialog reports: retry or cancel.
 */
public abstract class ActionCallback {
    protected final Context context;

    public ActionCallback(Context context) {
        this.context = context;
    }

    public abstract void onRetry();

    public abstract void onCancel();
}
