/*
 * Stand-in for the Tapsell ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, and tells the ad listeners that none is available.
 */
package ir.tapsell.sdk;

import android.content.Context;

public final class Tapsell {
    private Tapsell() {
    }

    /** Nothing to set up: no ad is ever served. */
    public static void initialize(Context context, String appKey) {
        Logger.log("initialize: no ads are served");
    }
}
