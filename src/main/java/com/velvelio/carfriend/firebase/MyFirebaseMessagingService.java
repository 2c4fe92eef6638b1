/*
 * Turns incoming Firebase data messages into custom notifications and renews topic subscriptions
 * when the token changes. onMessageReceived passes a message on only when it carries both "type"
 * and "app". showNotification then picks the tap action by type, renders the title and subtitle as
 * bitmaps for two RemoteViews layouts, and posts the result on the "news" channel. Views,
 * notification and id live in instance fields, because the asynchronous image load reads them
 * again to re-post the same notification with the picture.
 */
package com.velvelio.carfriend.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MessageActivity;

import app.util.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import app.prefs.PrefsHelper;
import app.util.AppFonts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set by showNotification and read again by the image-load callback.
     */
    public Notification notification;
    public NotificationCompat.Builder builder;


    /**
     * Draws one line of text into a bitmap as wide as the measured text and pad pixels tall, so
     * layouts can show text in the app font. The baseline sits at half the height: with pad 100 px
     * the text is drawn at y 50.
     */
    public static Bitmap renderTextBitmap(String text, Typeface font, float fontSize,
                                          float pad,
                                          int textColor) {
        TextPaint paint = new TextPaint();
        paint.setTypeface(font);
        paint.setTextSize(fontSize);
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        int width = (int) (paint.measureText(text));
        int height = (int) pad;
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        canvas.drawText(text, 0, image.getHeight() / 2, paint);

        return image;
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        // Any exception raised while reading the data or building the notification is only
        // printed, so a bad message is dropped and the service keeps running.
        try {
            Map<String, String> data = remoteMessage.getData();
            // Both keys are required. "app" is matched by substring, so any value containing "all"
            // or "pr" is accepted and every other value is ignored.
            if (data.get("type") != null && data.get("app") != null) {
                if (data.get("app").contains("all")) {

                    showNotification(remoteMessage, data.get("type"));
                } else if (data.get("app").contains("pr")) {

                    showNotification(remoteMessage, data.get("type"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewToken(String token) {
        // Stores the new token, then subscribes to broad topics: every device, a fixed app topic,
        // the OS level (API 33 gives "Osv_33") and the device brand.
        PrefsHelper.prefs.edit().putString("fcm_token", token).apply();
        FirebaseMessaging.getInstance().subscribeToTopic("All");
        FirebaseMessaging.getInstance().subscribeToTopic("Apv_37");
        FirebaseMessaging.getInstance().subscribeToTopic("Osv_" + Build.VERSION.SDK_INT);
        FirebaseMessaging.getInstance().subscribeToTopic("Br_" + Build.BRAND);
    }

    /**
     * Shared with the image-load callback, which edits these views after the first post.
     */
    public RemoteViews bigView, smallView;
    public String subtitle = "";
    public int notificationId = 91;

    /**
     * menu is the message's "type", compared ignoring case. "2" and "3" open MessageActivity with
     * message fields as extras; any other value opens a view intent for a URL.
     */
    public final void showNotification(RemoteMessage remoteMessage, String menu) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        bigView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.main_big_notif);
        smallView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.main_small_notif);


        PendingIntent contentIntent;
        String urMessage = remoteMessage.getData().get("message");

        // Type "2" passes message and title, and adds url and btnText only when url is present and
        // non-empty.
        if (menu.equalsIgnoreCase("2")) {
            Intent readSmsIntent = new Intent(MyFirebaseMessagingService.this, MessageActivity.class);
            readSmsIntent.putExtra("message", urMessage);
            readSmsIntent.putExtra("title", remoteMessage.getData().get("title"));

            if (remoteMessage.getData().get("url") != null && !remoteMessage.getData().get("url").isEmpty()) {
                readSmsIntent.putExtra("url", remoteMessage.getData().get("url"));
                readSmsIntent.putExtra("btnText", remoteMessage.getData().get("btnText"));
            }

            readSmsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // TaskStackBuilder puts MessageActivity's declared parent beneath it, so Back from the
            // message goes to that parent.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(MessageActivity.class);

            stackBuilder.addNextIntent(readSmsIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, overwriting its
            // extras with this message's.
            contentIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (menu.equalsIgnoreCase("3")) {
            Intent readSmsIntent = new Intent(MyFirebaseMessagingService.this, MessageActivity.class);
            readSmsIntent.putExtra("message", urMessage);
            readSmsIntent.putExtra("title", remoteMessage.getData().get("title"));
            readSmsIntent.putExtra("catId", remoteMessage.getData().get("extra"));
            readSmsIntent.putExtra("btnText", remoteMessage.getData().get("btnText"));
            readSmsIntent.putExtra("isCat", remoteMessage.getData().get("isCat"));
            readSmsIntent.putExtra("catType", remoteMessage.getData().get("catType"));

            if (remoteMessage.getData().get("url") != null && !remoteMessage.getData().get("url").isEmpty()) {
                readSmsIntent.putExtra("url", remoteMessage.getData().get("url"));
            }

            readSmsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(MessageActivity.class);

            stackBuilder.addNextIntent(readSmsIntent);
            contentIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Uses "url" when it is present and non-empty; otherwise the message text itself is
            // parsed as the link.
            String url = (remoteMessage.getData().get("url") != null && !remoteMessage.getData().get("url").isEmpty()) ? remoteMessage.getData().get("url") : urMessage;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            List<Intent> intents = new ArrayList<>();
            intents.add(intent);


            if (intents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
            // The first intent starts a fresh task placed on top of home.
            intentArray[0] = new Intent(intentArray[0])
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            // With the single view intent here, getActivities starts just that activity; null
            // means no launch options.
            contentIntent =
                    PendingIntent.getActivities(this, 0, intentArray, PendingIntent.FLAG_UPDATE_CURRENT,
                            null);
        }


        String title = remoteMessage.getData().get("title");
        subtitle = remoteMessage.getData().get("subtitle");

        try {

            // A null or empty title or subtitle becomes two spaces, so the length checks and the
            // rendering below get non-null, non-empty text.
            if (subtitle == null || subtitle.equals("")) {
                subtitle = "  ";
            }

            if (title == null || title.equals("")) {
                title = "  ";
            }

            String bigTitle = title;

            try {

                // Titles over 45 characters are cut twice: the expanded view keeps 45 plus "..",
                // the collapsed view 40 plus "..". A 60-character title yields 47 and 42
                // characters.
                if (title.length() > 45) {
                    bigTitle = title.substring(0, 45);
                    bigTitle = bigTitle + "..";

                    title = title.substring(0, 40);
                    title = title + "..";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Subtitles over 40 characters keep 40 plus "..", so 50 characters become 42.
                if (subtitle.length() > 40) {
                    subtitle = subtitle.substring(0, 40);
                    subtitle = subtitle + "..";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The collapsed view gets the shorter title at 14 dp on a 50 dp bitmap. The expanded
            // view uses 15 dp for the title and 13 dp on 45 dp, in a lighter color, for the
            // subtitle.
            smallView.setImageViewBitmap(R.id.notifText, renderTextBitmap(AppUtils.formatForDisplay(title), AppFonts.getInstance(this).typeface, AppUtils.dpToPxFloat(14.0F), AppUtils.dpToPxFloat(50.0F), getResources().getColor(R.color.black_transparent_80)));

            bigView.setImageViewBitmap(R.id.notifText, renderTextBitmap(AppUtils.formatForDisplay(bigTitle), AppFonts.getInstance(this).typeface, AppUtils.dpToPxFloat(15.0F), AppUtils.dpToPxFloat(50.0F), getResources().getColor(R.color.black_transparent_80)));

            bigView.setImageViewBitmap(R.id.notifDetail, renderTextBitmap(AppUtils.formatForDisplay(subtitle), AppFonts.getInstance(this).typeface, AppUtils.dpToPxFloat(13.0F), AppUtils.dpToPxFloat(45.0F), getResources().getColor(R.color.black_transparent_60)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // The builder title is the raw, uncut title. Auto-cancel removes the notification on
            // tap, and DEFAULT_ALL requests the default sound, vibration and lights.
            builder = new NotificationCompat.Builder(this, "news")
                    .setSmallIcon(R.drawable.ic_logo)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setPriority(Notification.PRIORITY_MAX);

        } else {
            builder = new NotificationCompat.Builder(this, "news")
                    .setSmallIcon(R.drawable.ic_logo)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setPriority(Notification.PRIORITY_MAX);


        }

        if (Build.VERSION.SDK_INT >= 26) {
            try {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // From API 26 a notification needs an existing channel, so "news" is created
                // before posting. Repeating the call for an existing id keeps that channel's
                // current importance.
                NotificationChannel myChannel = new NotificationChannel("news", "Channel news", NotificationManager.IMPORTANCE_DEFAULT);
                if (manager != null) {
                    manager.createNotificationChannel(myChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        notification = builder
                .build();

        // Set on the built Notification, these replace the layouts the builder produced.
        notification.bigContentView = bigView;
        notification.contentView = smallView;

        if (Build.VERSION.SDK_INT >= 21) {
            notification.headsUpContentView = bigView;
        }

        // Ids fall in 100 to 199; for example nextInt returning 5 gives 105. The callback reuses
        // this id to update the same entry.
        notificationId = new Random().nextInt(100) + 100;

        notificationManager.notify(notificationId, notification);
        // The image is fetched after the text-only post. On completion it goes into both views and
        // the notification is posted again under the same id, updating it in place. Failure or
        // cancellation leaves the text-only version.
        ImageLoader.getInstance().loadImage(String.valueOf(remoteMessage.getData().get("image")), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                bigView.setImageViewBitmap(R.id.notifImage, loadedImage);
                smallView.setImageViewBitmap(R.id.notifImage, loadedImage);

                notification.bigContentView = bigView;
                notification.contentView = smallView;

                notificationManager.notify(notificationId, notification);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

}
