package com.fenrezo.pricing.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.fenrezo.pricing.model.PushData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push is shown only when it asks for no action, or for one some receiver of the app accepts. */
@RunWith(RobolectricTestRunner.class)
public class DefaultPushReceiverTest {

    private int notificationsAfter(PushData push) {
        Context context = ApplicationProvider.getApplicationContext();
        new DefaultPushReceiver().onReceive(context, new Intent().putExtra("Data", push));
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void pushWithoutActionIsShown() {
        assertEquals(1, notificationsAfter(new PushData(null, "Prices", "New prices are in")));
    }

    @Test
    public void pushForAnActionNobodyHandlesIsDropped() {
        assertEquals(0, notificationsAfter(new PushData("com.fenrezo.pricing.NO_SUCH_ACTION", "Prices", "New prices are in")));
    }
}
