/*
 * Stand-in for the Magnet ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, so the ad container stays empty.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class MagnetNativeContentAd {
    private MagnetNativeContentAd() {
    }

    public static MagnetNativeContentAd create(Context context) {
        return new MagnetNativeContentAd();
    }

    /** Takes the layout an ad would be shown in. */
    public void buildNativeAdView(ViewGroup adView, MagnetNativeViewBinder binder) {
    }

    /** Asks for an ad for the unit: none is served, so nothing is added to the container. */
    public void load(String adUnitId, ViewGroup container) {
        Log.d("Magnet", "no ad for " + adUnitId);
    }
}
