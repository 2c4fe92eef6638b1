/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

import android.content.Context;

import java.io.File;

/** Where the SDK keeps its downloaded images (close, replay, logo, shadow). */
public class AdFileHelper {
    public static File getAssetsDir(Context context) {
        return new File(context.getFilesDir(), "magnet");
    }
}
