package com.fenrezo.pricing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.model.PushData;
import com.fenrezo.pricing.util.AppUtils;
import com.velvelio.ui.util.NotificationHelper;

import org.json.JSONObject;

/**
 * Handles a push: broadcasts its action inside the app, and shows its title and text as a
 * notification. eventLabel and notificationShown tell the analytics what was done.
 */
public abstract class PushReceiverBase extends BroadcastReceiver {
    protected String eventLabel;
    protected boolean notificationShown;
    private PushData pushData;

    protected void handleData(PushData data) {
        pushData = data;
        eventLabel = data.getAction() != null ? data.getAction() : data.getTitle();
        if (data.getAction() != null) {
            Intent intent = new Intent(data.getAction());
            intent.setPackage(AppUtils.appContext.getPackageName());
            AppUtils.appContext.sendBroadcast(intent);
        }
    }

    /** The push as JSON: "action", "title" and "message", each optional. */
    protected void handleJson(JSONObject json) {
        handleData(new PushData(json.has("action") ? json.optString("action") : null,
                json.optString("title", null), json.optString("message", null)));
    }

    protected void showNotification(Context context) {
        if (pushData == null || TextUtils.isEmpty(pushData.getTitle()) && TextUtils.isEmpty(pushData.getMessage()))
            return;
        NotificationHelper.showNotification(context, "pricing://home", pushData.getTitle(), pushData.getMessage(), R.drawable.icon_white);
        notificationShown = true;
    }
}
