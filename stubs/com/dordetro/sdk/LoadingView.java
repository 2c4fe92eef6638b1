/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.View;

/** The spinner shown while an ad loads. */
public class LoadingView extends View {
    public boolean started;

    public LoadingView(Context context) {
        super(context);
    }
}
