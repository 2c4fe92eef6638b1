/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.View;

/** Builds the view of an ad step. */
public class AdViewFactory {
    /** No ad is served, so there is no view to show: null, and the caller closes. */
    public static View createAdView(View parent, ImpressionDetail impression, String adStepKey, Context context) {
        return null;
    }
}
