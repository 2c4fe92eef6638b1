/*
 * Runs the periodic coin sync when its alarm fires and computes the next time for that alarm.
 */
package com.fenrezo.pricing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenrezo.pricing.activity.SplashActivity;
import com.fenrezo.pricing.sync.CoinSyncer;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.calendar.AdConfig;

public class FridayReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(getClass().getName(), intent.toString());
        if (AppUtils.appContext == null)
            AppUtils.appContext = context.getApplicationContext();

        // sync coins periodically on friday
        SplashActivity.syncCoinsWithServer(false);

        // A separate CoinSyncer sync follows the server sync, both with false.
        refreshCoins();
    }

    /**
     * Starts at the target weekday offset from now plus a random fraction of a day, then adds
     * whole weeks until it lies in the future. E.g. current day 5 gives -3 days, which is past, so
     * +7 days puts it about 4 days plus the random part ahead.
     */
    public static long nextFridayTime() {
        final long MILLI = 1;
        final long SECOND = 1000 * MILLI;
        final long Minute = 60 * SECOND;
        final long Hour = 60 * Minute;
        final long DAY = 24 * Hour;

        int curDayOfWeek = AdConfig.toDate(AdConfig.today()).getDayOfWeek();
        int fridayDayOfWeek = 2;
        // The random offset of up to one day spreads the fire time across that day.
        long fridayTime = System.currentTimeMillis() + (fridayDayOfWeek - curDayOfWeek) * DAY + (long) (Math.random() * DAY);
        while (fridayTime <= System.currentTimeMillis())
            fridayTime += 7 * DAY;
        return fridayTime;
    }

    private void refreshCoins() {
        CoinSyncer coinSyncer = new CoinSyncer(AppUtils.appContext);
        coinSyncer.sync(false);
    }
}
