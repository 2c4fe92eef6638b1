/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** The reward ad now loading or showing; the stand-in loads none. */
public class MagnetRewardAd {
    static MagnetRewardAd instance;

    public static MagnetRewardAd getInstance() {
        return instance;
    }

    public void dispatchFailure(MagnetErrors errors) {
    }
}
