/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** Events of an ad view; the stand-in never raises them, as it shows no ad. */
public interface AdViewListener {
    void onAdViewed();

    void onAdLoaded();

    void onAdUnlocked();
}
