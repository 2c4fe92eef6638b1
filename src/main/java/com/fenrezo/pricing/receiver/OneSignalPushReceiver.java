/*
 * Handles a push whose "data" bundle carries a "custom" JSON string. The "a" member of that string
 * is parsed as JSON, and it is handled and notified only if it has no "action" or an action some
 * receiver in this app handles. Whether a notification appeared is then logged.
 */
package com.fenrezo.pricing.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenrezo.pricing.util.Analytics;
import com.fenrezo.pricing.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignalPushReceiver extends PushReceiverBase {

    @Override
    public void onReceive(Context context, Intent intent) {
        // For an ordered broadcast this stops lower-priority receivers from getting the push too.
        abortBroadcast();

        if (AppUtils.appContext == null)
            AppUtils.appContext = context.getApplicationContext();
        if (AppUtils.appContext == null)
            AppUtils.appContext = context;

        notificationShown = false;

        if (intent != null && intent.getBundleExtra("data") != null) {
            Bundle b = intent.getBundleExtra("data");
            String customString = b.getString("custom");
            if (customString != null) {
                JSONObject additionalData = null;
                // Any JSONException leaves success false, so malformed data is only logged and
                // never handled.
                boolean success = false;
                try {
                    JSONObject root = new JSONObject(customString);
                    // "a" is read as a string and parsed again, so it has to hold JSON text.
                    additionalData = new JSONObject(root.getString("a"));
                    success = !additionalData.has("action") || hasReceiver(context, additionalData.getString("action"));
                } catch (JSONException e) {
                    Log.d("PRICING", "JSONException: " + e.getMessage());
                }

                if (success) {
                    handleJson(additionalData);
                    showNotification(context);
                }
            }
        }

        // This logs even when nothing was handled, with 0 for no notification.
        Analytics.logEvent("Push", "Received One Signal", eventLabel, notificationShown ? 1 : 0);
    }

    boolean hasReceiver(Context context, String action) {
        Intent broadcastIntent = new Intent(action);
        broadcastIntent.setPackage(context.getPackageName());
        return AppUtils.countReceivers(broadcastIntent, context) > 0;
    }
}
