/*
 * Reads a serialized PushData from the intent, handles it and shows a notification only when it
 * names no action or an action some receiver in this app handles. It then logs whether a
 * notification was shown.
 */
package com.fenrezo.pricing.receiver;

import android.content.Context;
import android.content.Intent;

import com.fenrezo.pricing.model.PushData;
import com.fenrezo.pricing.util.Analytics;
import com.fenrezo.pricing.util.AppUtils;

public class DefaultPushReceiver extends PushReceiverBase {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppUtils.appContext == null)
            AppUtils.appContext = context.getApplicationContext();
        if (AppUtils.appContext == null)
            AppUtils.appContext = context;

        // The flag is reset per broadcast so the logged value reflects only this push.
        notificationShown = false;
        if (intent != null && intent.getExtras() != null) {
            PushData pushData = (PushData) intent.getExtras().getSerializable("Data");
            if (pushData != null) {
                // A null action needs no receiver, so such data is always handled.
                boolean success = pushData.getAction() == null || hasReceiver(context, pushData.getAction());
                if (success) {
                    handleData(pushData);
                    showNotification(context);
                }
            }
        }
        Analytics.logEvent("Push", "Received Server Pull Data", eventLabel, notificationShown ? 1 : 0);
    }

    boolean hasReceiver(Context context, String action) {
        Intent broadcastIntent = new Intent(action);
        // Limiting the intent to this package counts only this app's receivers.
        broadcastIntent.setPackage(context.getPackageName());
        return AppUtils.countReceivers(broadcastIntent, context) > 0;
    }
}
