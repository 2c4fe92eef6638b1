/*
 * Connects VideoActivity's four view fields to their views by id and clears them on unbind. The
 * video and web views are type-checked, while the two wait views are bound as plain Views, and a
 * second unbind throws.
 */
package com.fenrezo.pricing.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity activity;

    public VideoActivity_ViewBinding(VideoActivity activity, View source) {
        this.activity = activity;
        activity.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        activity.wait = Utils.findRequiredView(source, R.id.wait, "field 'wait'");
        activity.webViewWait = Utils.findRequiredView(source, R.id.webViewWait, "field 'webViewWait'");
        activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // The stored activity reference marks the binding as live; clearing it first makes any
        // repeated unbind fail right away.
        VideoActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.videoView = null;
        activity.wait = null;
        activity.webViewWait = null;
        activity.webView = null;
    }
}
