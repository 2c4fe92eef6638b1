/*
 * Stand-in for the Tapsell ad SDK (not served here; an ad service is not rebuilt), written from the
 * app's callers: it shows no ad, and tells the ad listeners that none is available.
 */
package ir.tapsell.sdk.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class TapsellNativeBannerManager {
    private TapsellNativeBannerManager() {
    }

    /** Loads native banner ads into a layout template. */
    public static final class Builder {
        private int layoutId;

        public Builder setContentViewTemplate(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Asks for an ad for the zone; the listener hears, on the main thread, that none is available. */
        public void loadAd(Activity activity, String zoneId, ViewGroup container, TapsellNativeBannerAdLoadListener listener) {
            new Handler(Looper.getMainLooper()).post(listener::onNoAdAvailable);
        }
    }
}
