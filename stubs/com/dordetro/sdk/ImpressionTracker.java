/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Keeps the impressions by id and reports their events; the stand-in serves none, so holds none. */
public enum ImpressionTracker {
    INSTANCE;

    final Map<String, ImpressionDetail> impressions = new HashMap<>();

    /** The impression of that id, or null when none was served. */
    public ImpressionDetail getImpression(String impressionId) {
        return impressions.get(impressionId);
    }

    /** Reports a step event: nowhere to report it to here. */
    public static void trackStepEvent(ImpressionDetail impression, String adStepKey, Context context) {
    }

    /** Reports a completed video: nowhere to report it to here. */
    public static void trackCompletion(ImpressionDetail impression, String adStepKey, Context context) {
    }

    /** Shows a step of an impression: there is no ad to show. */
    public static void showAdStep(View parent, Object listener, ImpressionDetail impression, String adStepKey, Context context) {
    }
}
