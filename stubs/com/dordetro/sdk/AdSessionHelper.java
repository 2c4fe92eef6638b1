/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** The ad session now showing; the stand-in shows none. */
public class AdSessionHelper {
    static boolean inSession;

    public static void finishSession() {
        inSession = false;
    }
}
