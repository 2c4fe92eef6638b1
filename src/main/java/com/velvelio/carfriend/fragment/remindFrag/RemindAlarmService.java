/*
 * Turns an alarm broadcast into a custom reminder notification. onReceive reads the reminder
 * extras, fills in defaults, then calls showNotification. That method builds small and big
 * RemoteViews whose text is drawn into bitmaps by createTextBitmap, wires four buttons to
 * broadcasts for RemindNotifActionClick, and leaves the builder in notifBuilder. onReceive builds
 * the Notification from that builder and posts it under the vehicle id tag and the reminder id. A
 * background vehicle lookup started in showNotification later adds the vehicle image to the same
 * views and reposts under the same tag and id, which replaces the first notification.
 */
package com.velvelio.carfriend.fragment.remindFrag;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.widget.RemoteViews;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

import androidx.core.app.NotificationCompat;
import app.util.AppUtils;

import app.util.AppFonts;

/**
 * Keeps per-broadcast state in fields so the asynchronous vehicle callback in showNotification can
 * reach the views, the built notification and the manager after onReceive has posted it.
 */
public class RemindAlarmService extends BroadcastReceiver {

    public String title;
    public String desc;

    /**
     * Notification id and the suffix of every button action; together with vehicleId it forms the
     * tag and id pair that is posted, reposted and later cancelled.
     */
    public Integer notifId = 0;
    public String vehicleId = "";
    public String type = "remind";

    /**
     * Set by onReceive after showNotification returns; the vehicle callback edits and reposts this
     * same object.
     */
    public Notification notification;
    public NotificationManager notificationManager;
    public RemoteViews smallView;
    public RemoteViews bigView;
    /**
     * Output of showNotification; onReceive builds from it, so showNotification must run first.
     */
    public NotificationCompat.Builder notifBuilder;


    @Override
    public void onReceive(final Context context, final Intent intent) {

        try {

            title = intent.getStringExtra("title");
            desc = intent.getStringExtra("desc");

            // An absent id falls back to 10, the same default the click receiver uses, so the
            // action suffixes still match.
            notifId = intent.getIntExtra("id", 10);
            vehicleId = intent.getStringExtra("vId");
            type = intent.getStringExtra("type");

            long lastDone = intent.getLongExtra("lastDone", 0);
            boolean kmRemind = intent.getBooleanExtra("kmRemind", false);
            boolean kmDiff = intent.getBooleanExtra("kmDiff", false);
            long startDate = intent.getLongExtra("startDate", 0);
            long periodDate = intent.getLongExtra("periodDate", -1);
            boolean isCustom = intent.getBooleanExtra("isCustom", false);

            // A missing type means a plain reminder; empty title and desc keep the later
            // concatenation and length checks working instead of failing on null.
            if (type == null)
                type = "remind";
            if (title == null)
                title = "";
            if (desc == null)
                desc = "";
            // A pre-announcement alarm carries pre set to true and gets a fixed prefix on both the
            // drawn title and the ticker.
            if (intent.getBooleanExtra("pre", false))
                title = "پیش اعلان " + title;

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            showNotification(intent, context, title, desc, type);
            notification = notifBuilder.build();

            // The big layout also serves as the heads-up view, so a heads-up popup shows the
            // description and the same buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notification.headsUpContentView = bigView;
            }
            // Posting under tag vehicleId and id notifId means a later alarm with the same pair
            // replaces this notification instead of adding a second one; the action receiver
            // cancels with the same pair.
            notificationManager.notify(vehicleId, notifId, notification);
        } catch (Exception ex) {
            // A failure anywhere above, including inside showNotification, is only logged, and
            // nothing is posted for this alarm.
            ex.printStackTrace();
        }
    }

    /**
     * Builds both RemoteViews and the builder, stores them in smallView, bigView and notifBuilder,
     * creates the channel on Android O and later, and starts the vehicle image lookup; only that
     * lookup's callback posts anything. It reads notifId and vehicleId from the fields, so
     * onReceive must set them first.
     */
    public final void showNotification(Intent intent, Context context, String title, String desc, String type) {
        // the ticker keeps the full title, only the drawn title is shortened
        String shortTitle = title;

        // Each button intent copies every extra of the alarm, so the receiver can rebuild the
        // reminder state without a lookup. The action is a fixed word plus notifId, which is how
        // RemindNotifActionClick tells the buttons apart and checks that the click belongs to this
        // reminder.
        Intent doingIntent = new Intent(context, RemindNotifActionClick.class);
        if (intent.getExtras() != null)
            doingIntent.putExtras(intent.getExtras());
        doingIntent.setAction("doingState" + notifId);
        Intent dismissIntent = new Intent(context, RemindNotifActionClick.class);
        if (intent.getExtras() != null)
            dismissIntent.putExtras(intent.getExtras());
        dismissIntent.setAction("dismissState" + notifId);
        Intent activeIntent = new Intent(context, RemindNotifActionClick.class);
        if (intent.getExtras() != null)
            activeIntent.putExtras(intent.getExtras());
        activeIntent.setAction("activeState" + notifId);

        Intent openIntent = new Intent(context, RemindNotifActionClick.class);
        if (intent.getExtras() != null)
            openIntent.putExtras(intent.getExtras());
        openIntent.setAction("open" + notifId);

        // PendingIntents are matched on action as well as request code, so the id suffix keeps
        // reminders from sharing one, and FLAG_UPDATE_CURRENT refreshes the extras when the same
        // reminder fires again. Example: reminders 7 and 8 both use request code 0 for the done
        // button but differ in action, doingState7 versus doingState8.
        PendingIntent doingPI = PendingIntent.getBroadcast(context, 0, doingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent dismissPI = PendingIntent.getBroadcast(context, 1, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent activePI = PendingIntent.getBroadcast(context, 2, activeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent openPI = PendingIntent.getBroadcast(context, 3, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        smallView = new RemoteViews(context.getPackageName(), R.layout.remind_notif);
        bigView = new RemoteViews(context.getPackageName(), R.layout.remind_notif_big);

        // Tapping the body of either layout sends the open broadcast.
        smallView.setOnClickPendingIntent(R.id.mainFrame, openPI);
        bigView.setOnClickPendingIntent(R.id.mainFrame, openPI);

        smallView.setOnClickPendingIntent(R.id.doingBtn, doingPI);
        bigView.setOnClickPendingIntent(R.id.doingBtn, doingPI);

        smallView.setOnClickPendingIntent(R.id.activeBtn, activePI);
        bigView.setOnClickPendingIntent(R.id.activeBtn, activePI);

        smallView.setOnClickPendingIntent(R.id.dismissBtn, dismissPI);
        bigView.setOnClickPendingIntent(R.id.dismissBtn, dismissPI);

        // Button labels are drawn into bitmaps so they use the app typeface, which RemoteViews
        // text cannot take; sizes are converted from dp with the system display metrics.
        smallView.setImageViewBitmap(R.id.doingBtn, createTextBitmap("انجام شد", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(12), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));
        bigView.setImageViewBitmap(R.id.doingBtn, createTextBitmap("انجام شد", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(12), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));

        smallView.setImageViewBitmap(R.id.activeBtn, createTextBitmap("غیرفعال", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(12), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));
        bigView.setImageViewBitmap(R.id.activeBtn, createTextBitmap("غیرفعال", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(12), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));

        // The third button's label follows the type: one label for vio, another for km, a default
        // for any other type, all at size 11 rather than 12. The receiver gives this same button a
        // type-dependent action.
        if (type != null && type.equals("vio")) {

            smallView.setImageViewBitmap(R.id.dismissBtn, createTextBitmap("پرداخت خلافی", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(11), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));
            bigView.setImageViewBitmap(R.id.dismissBtn, createTextBitmap("پرداخت خلافی", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(11), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));
        } else if (type != null && type.equals("km")) {
            smallView.setImageViewBitmap(R.id.dismissBtn, createTextBitmap("ورود کیلومتر", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(11), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));
            bigView.setImageViewBitmap(R.id.dismissBtn, createTextBitmap("ورود کیلومتر", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(11), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));
        } else {
            smallView.setImageViewBitmap(R.id.dismissBtn, createTextBitmap("متوجه شدم", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(11), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));
            bigView.setImageViewBitmap(R.id.dismissBtn, createTextBitmap("متوجه شدم", AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(11), AppUtils.dpToPxWithSystemMetrics(28), context.getResources().getColor(R.color.white)));
        }
        // With an empty title nothing is drawn into the title or description images.
        if (title != null && !title.isEmpty()) {

            // For km reminders the description holds the previous kilometer value and is wrapped
            // in a fixed prefix and a km suffix before the length limit applies, so the wrapper
            // counts toward the 60 characters.
            if (type != null && type.equals("km"))
                desc = "کیلومتر قبلی خودرو " + desc + "km";
            // Two spaces instead of empty text make createTextBitmap draw a blank image rather
            // than return null.
            if (desc == null || desc.equals(""))
                desc = "  ";
            try {
                // Example: a 45-character title is cut to its first 30 characters plus two dots,
                // 32 in all.
                if (title.length() > 30) {
                    shortTitle = title.substring(0, 30);
                    shortTitle = shortTitle + "..";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Descriptions over 60 characters become the first 60 plus two dots, 62 in all.
                // Only this local desc changes; the extras already copied into the button intents
                // keep the full value.
                if (desc.length() > 60) {
                    desc = desc.substring(0, 60);
                    desc = desc + "..";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            smallView.setImageViewBitmap(R.id.remindTitle, createTextBitmap(AppUtils.formatForDisplay(shortTitle), AppFonts.getInstance(context).titleTypeface, AppUtils.dpToPxWithSystemMetrics(14), AppUtils.dpToPxWithSystemMetrics(40), context.getResources().getColor(R.color.black)));
            bigView.setImageViewBitmap(R.id.remindTitle, createTextBitmap(AppUtils.formatForDisplay(shortTitle), AppFonts.getInstance(context).titleTypeface, AppUtils.dpToPxWithSystemMetrics(14), AppUtils.dpToPxWithSystemMetrics(40), context.getResources().getColor(R.color.black)));
            // Only the big layout gets a description image; the small one shows just the title.
            bigView.setImageViewBitmap(R.id.remindDesc, createTextBitmap(AppUtils.formatForDisplay(desc), AppFonts.getInstance(context).defaultTypeface, AppUtils.dpToPxWithSystemMetrics(12), AppUtils.dpToPxWithSystemMetrics(50), context.getResources().getColor(R.color.black_transparent_90)));
        }

        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.boogh);

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Channel id remind must match the channel created below for the notification to
            // appear on Android O and later.
            builder = new NotificationCompat.Builder(context, "remind");

            builder.setSmallIcon(R.drawable.e_holder);
            builder.setTicker(title);

            builder.setCustomContentView(smallView);
            builder.setCustomBigContentView(bigView);

            builder.setContentTitle("");
            builder.addAction(R.id.doingBtn, "doingState" + notifId, doingPI);
            builder.addAction(R.id.mainFrame, "open" + notifId, openPI);
            builder.addAction(R.id.activeBtn, "activeState" + notifId, activePI);
            builder.addAction(R.id.dismissBtn, "dismissState" + notifId, dismissPI);

            // Not ongoing and auto-cancel let the notification be dismissed; priority 2 is the
            // maximum priority used on versions without channels.
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            builder.setPriority(2);
        } else {

            builder = new NotificationCompat.Builder(context, "remind");

            builder.setSmallIcon(R.drawable.e_holder);
            builder.setTicker(title);

            builder.setContentTitle("");
            builder.setCustomContentView(smallView);
            builder.setCustomBigContentView(bigView);

            builder.addAction(R.id.doingBtn, "doingState" + notifId, doingPI);
            builder.addAction(R.id.mainFrame, "open" + notifId, openPI);
            builder.addAction(R.id.activeBtn, "activeState" + notifId, activePI);
            builder.addAction(R.id.dismissBtn, "dismissState" + notifId, dismissPI);
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            builder.setPriority(2);
        }
        notifBuilder = builder;
        // The channel is created here, before onReceive posts, so it exists at the first notify.
        // Repeating the call for an existing id leaves its importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                CharSequence name = "Channel " + "remind";
                NotificationChannel mChannel = new NotificationChannel("remind", name, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableLights(true);
                mChannel.enableVibration(false);

                if (notificationManager != null)
                    notificationManager.createNotificationChannel(mChannel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // Looks the vehicle up by its id in the background. The callback edits the notification
        // field, so it depends on onReceive having built and stored the notification before it
        // runs.
        new VehicleDatabaseHandler.getVehiclesIdFromUUID(vehicleId, new VehicleCallback() {
            @Override
            public void onReceive(VehicleModel_Save vehicle) {

                try {
                    // With no matching vehicle nothing more happens and the first notification
                    // stays as posted.
                    if (vehicle != null) {
                        // A vehicle whose stored image file does not decrypt fails here or in the
                        // following calls. The catch then leaves the imageless notification in
                        // place.
                        byte[] decodedString = AppUtils.decryptFile(vehicle.getVehicleImageSave());
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                        smallView.setImageViewBitmap(R.id.notifImage, bitmap);
                        bigView.setImageViewBitmap(R.id.notifImage, bitmap);

                        // The views are set on the notification again because it was built before
                        // the image was added; reposting under the same tag and id replaces the
                        // shown notification in place.
                        notification.bigContentView = bigView;
                        notification.contentView = smallView;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            notification.headsUpContentView = bigView;
                        }
                        notificationManager.notify(vehicleId, notifId, notification);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute();

    }

    // Draws the text on a bitmap as wide as the measured text; returns null for empty text.
    public static Bitmap createTextBitmap(String text, Typeface type, float textSize, float height, int color) {
        Bitmap bitmap = null;
        if (!text.isEmpty()) {
            TextPaint textPaint = new TextPaint();
            textPaint.setTypeface(type);
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setColor(color);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Width is the measured text width cut to an int, height the given value in pixels.
            bitmap = Bitmap.createBitmap((int) textPaint.measureText(text), (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The baseline sits at half the height, so glyphs rise above the middle and descenders
            // hang below it. Example: a height of 40 px puts the baseline at y 20.
            canvas.drawText(text, 0, (bitmap.getHeight() / 2), textPaint);
        }
        return bitmap;
    }
}
