/*
 * Receives Android broadcasts, logs each arrival, and passes the context and intent unchanged to
 * IntentHandler.handle.
 */
package ir.tapsell.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.tapsell.sdk.NoProguard;
import ir.tapsell.sdk.Logger;
import ir.tapsell.sdk.IntentHandler;

public class TapsellReceiver extends BroadcastReceiver implements NoProguard {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("onReceive");
        // The receiver is only guaranteed to stay alive until onReceive returns, on the main
        // thread.
        IntentHandler.handle(context, intent);
    }
}
