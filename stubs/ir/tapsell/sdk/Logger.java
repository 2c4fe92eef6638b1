/*
 * Stand-in for the Tapsell ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, and tells the ad listeners that none is available.
 */
package ir.tapsell.sdk;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Tapsell", message);
    }
}
