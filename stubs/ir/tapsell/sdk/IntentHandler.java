/*
 * Stand-in for the Tapsell ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, and tells the ad listeners that none is available.
 */
package ir.tapsell.sdk;

import android.content.Context;
import android.content.Intent;

/** Handles the SDK's broadcasts; with no ads there is nothing to track, so it only logs them. */
public final class IntentHandler {
    private IntentHandler() {
    }

    public static void handle(Context context, Intent intent) {
        Logger.log("ignored " + intent.getAction());
    }
}
