/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.View;

/** The view that shows an ad; the stand-in creates none. */
public class MagnetAdView extends View {
    AdViewListener listener;

    public MagnetAdView(Context context) {
        super(context);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
