/*
 * Handles profile alarms: for a known profile it logs the coin count and sets a one-shot alarm one
 * minute later that comes back here with the reschedule action. That second delivery asks for a
 * reschedule broadcast and stops there.
 */
package com.fenrezo.pricing.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.fenrezo.pricing.manager.CoinManager;
import com.fenrezo.pricing.manager.ProfileManager;
import com.fenrezo.pricing.model.ProfileSchedule;
import com.fenrezo.pricing.util.Analytics;
import com.fenrezo.pricing.util.AppUtils;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String ACTION_RESCHEDULE = "com.fenrezo.pricing.receiver.AlarmReceiver.RESCHEDULE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(getClass().getName(), intent.toString());
        if (AppUtils.appContext == null)
            AppUtils.appContext = context.getApplicationContext();

        // The reschedule action is checked first, so those deliveries never reach the profile
        // lookup.
        if (ACTION_RESCHEDULE.equals(intent.getAction())) {
            WeeklyReminderSetter.requestReschedule(context);
            return;
        }

        // A missing extra gives -1, and the code goes on only if the profile lookup returns
        // non-null.
        int profileId = intent.getIntExtra("profileIdKey", -1);
        ProfileSchedule profileSchedule = ProfileManager.getInstance().getProfile(profileId);
        if (profileSchedule != null) {
            logCheckData(profileSchedule);

            // 1000 * 60 * 1 ms is one minute.
            final int DELAY = 1000 * 60 * 1;
            // A one-shot alarm delivers the delayed request, so it is kept even if the process
            // dies once onReceive returns.
            Intent rescheduleIntent = new Intent(context, AlarmReceiver.class).setAction(ACTION_RESCHEDULE);
            // Request code 0 and a fixed action make every trigger reuse one PendingIntent, so a
            // new set replaces any delayed reschedule still pending.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, rescheduleIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + DELAY, pendingIntent);
        }
    }

    private void logCheckData(ProfileSchedule profileSchedule) {
        Analytics.logValueEvent("IAP", "Check Data", "Coin Count", CoinManager.getInstance().getCoinCount());
    }
}
