package com.fenrezo.pricing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.fenrezo.pricing.manager.CoinManager;
import com.fenrezo.pricing.manager.ProfileManager;
import com.fenrezo.pricing.model.ProfileSchedule;
import com.fenrezo.pricing.util.Analytics;
import com.fenrezo.pricing.util.AppUtils;

/**
 * Handles a per-profile reminder alarm: it logs the coin count, then asks for every alarm to be
 * rescheduled one minute later.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(getClass().getName(), intent.toString());
        if (AppUtils.appContext == null)
            AppUtils.appContext = context.getApplicationContext();

        // -1 is used when the extra is missing; no profile is found for it, so nothing happens.
        int profileId = intent.getIntExtra("profileIdKey", -1);
        ProfileSchedule profileSchedule = ProfileManager.getInstance().getProfile(profileId);
        if (profileSchedule != null) {
            logCheckData(profileSchedule);

            final int DELAY = 1000 * 60 * 1;
            // The Handler uses the looper of the receiving thread. The delayed post can be lost if
            // the process dies once onReceive returns.
            final Handler handler = new Handler();

            final Context appContext = context;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WeeklyReminderSetter.requestReschedule(appContext);
                }
            }, DELAY);
        }
    }

    private void logCheckData(ProfileSchedule profileSchedule) {
        Analytics.logValueEvent("IAP", "Check Data", "Coin Count", CoinManager.getInstance().getCoinCount());
    }
}
