/*
 * Stand-in for the Tapsell ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, and tells the ad listeners that none is available.
 */
package ir.tapsell.sdk.nativeads;

import android.view.View;
import android.view.ViewGroup;

public interface TapsellNativeBannerAdLoadListener {
    /** An ad view is ready to be put in the container. */
    void onRequestFilled(View adView, ViewGroup container);

    void onNoAdAvailable();

    void onError(String message);
}
