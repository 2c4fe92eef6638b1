package com.velvelio.carfriend.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.google.firebase.messaging.RemoteMessage;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.activity.MessageActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message received by the service shows its notification, which opens the message screen, the main screen's page or the link. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static RemoteMessage message(String app) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "2").addData("app", app)
                .addData("title", "Service due").addData("subtitle", "Oil change")
                .addData("message", "Your car needs an oil change")
                .addData("url", "https://example.org/oil").addData("btnText", "Read more")
                .build();
    }

    @Test
    public void messageShowsANotificationThatOpensTheMessageScreen() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message("other"));
        assertTrue("a message for another app shows nothing", shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(message("all"));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Service due", shadowOf(shown.get(0)).getContentTitle().toString());

        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertEquals("Service due", ((TextView) screen.findViewById(R.id.messageTitle)).getText().toString());
        assertEquals("Your car needs an oil change", ((TextView) screen.findViewById(R.id.messageText)).getText().toString());
        assertEquals("Read more", ((TextView) screen.findViewById(R.id.actionBtn)).getText().toString());

        screen.findViewById(R.id.actionBtn).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/oil", link.getDataString());
        assertTrue(screen.isFinishing());

        // a later message without a link: its screen carries none of the earlier message's extras
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "2").addData("app", "all").addData("title", "Plain note")
                .addData("message", "Tyre pressure matters").build());
        Intent later = shadowOf(service.notification.contentIntent).getSavedIntent();
        MessageActivity plain = Robolectric.buildActivity(MessageActivity.class, later).setup().get();
        assertEquals("Plain note", ((TextView) plain.findViewById(R.id.messageTitle)).getText().toString());
        assertEquals(plain.getString(R.string.more_info), ((TextView) plain.findViewById(R.id.actionBtn)).getText().toString());
        plain.findViewById(R.id.actionBtn).performClick();
        assertEquals(null, shadowOf(plain).getNextStartedActivity());
        assertTrue(plain.isFinishing());
    }

    @Test
    public void categoryMessageLeadsToTheMainScreenAndOtherTypesOpenTheirLink() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "3").addData("app", "pr").addData("title", "Winter tyres")
                .addData("message", "Check your tyres").addData("extra", "1001").addData("catType", "2").build());
        Intent open = shadowOf(service.notification.contentIntent).getSavedIntent();
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        screen.findViewById(R.id.actionBtn).performClick();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1001", main.getStringExtra("catId"));
        assertEquals("2", main.getStringExtra("catType"));

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "1").addData("app", "all").addData("title", "Our site")
                .addData("message", "Visit us").addData("url", "https://example.org/news").build());
        Intent link = shadowOf(service.notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/news", link.getDataString());
    }
}
