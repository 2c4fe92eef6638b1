package com.velvelio.carfriend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.goodiebag.pinview.Pinview;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/**
 * The start command: runs the program in Robolectric, its host here. It starts the server in
 * stubs/, points the app at it, starts MainApp and the launcher activity named in the manifest,
 * runs the clock past the splash and then walks the steps given in -Dsteps, printing each screen's
 * visible views (ids and texts) and writing a PNG of the window to target/screens/.
 *
 * <pre>mvn -B test -Dtest=AppStart -Dsteps="tab:navigation_store,drawer:start,click:settingFrame,back"</pre>
 *
 * Steps, separated by commas: click:ID, type:ID=TEXT, back, wait:SECONDS, tab:ID (a bottom tab),
 * drawer:start or drawer:end, code:MOBILE (types the one-time code that the server sent to MOBILE into
 * the code box on screen, as a user would).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private AppServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private int screen;
    private String lastToast;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
        System.setProperty("java.vm.name", "Dalvik"); // Retrofit then answers on the main thread, as on a device
        // frames come at a display's pace (60 a second) as the clock runs; unpaused, Robolectric draws a frame at
        // once for each request, and the spinners of the profile screen then keep the clock from moving on
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA);
        host.Device.startProviders(); // as the system does: Firebase starts from its settings

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        print("start");
        idle(3);
        follow();
        print("after splash");

        String steps = System.getProperty("steps", "");
        for (String step : steps.split(",(?=[^,]*[^-0-9.,])")) { // a comma before a number belongs to a point (LAT,LNG)
            if (!step.trim().isEmpty()) {
                run(step.trim());
                follow();
                returnResults();
                print(step.trim());
            }
        }
    }

    private Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing()) {
                return a;
            }
        }
        return started.get(started.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        started.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Starts the activities that the top one asked for. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(top()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("  (intent to another app: " + next + ")");
                continue;
            }
            open(next);
            idle(1);
        }
    }

    /**
     * Runs the clock on in tenths, pausing as long in real time between them, so that the server's
     * answers and the app's background work (database reads and writes) arrive in time.
     */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(seconds * 100L, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(seconds * 100L);
        }
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private View find(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = null;
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            v = d.findViewById(id);
        }
        if (v == null) {
            v = a.findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    private void run(String step) throws InterruptedException {
        String[] p = step.split(":", 2);
        switch (p[0]) {
            case "click":
                find(p[1]).performClick();
                break;
            case "tab":
                find(p[1]).performClick();
                break;
            case "type":
                String[] kv = p[1].split("=", 2);
                ((EditText) find(kv[0])).setText(kv[1]);
                break;
            case "back":
                top().onBackPressed();
                break;
            case "wait":
                idle(Integer.parseInt(p[1]));
                break;
            case "drawer":
                DrawerLayout drawer = findDrawer(top().getWindow().getDecorView());
                drawer.openDrawer("start".equals(p[1]) ? Gravity.START : Gravity.END);
                break;
            case "code":
                Pinview pin = findPinview(top().getWindow().getDecorView());
                if (pin == null) {
                    throw new IllegalArgumentException("no code box on " + top().getClass().getSimpleName());
                }
                ((EditText) pin.getChildAt(0)).setText(server.lastCode(p[1]));
                break;
            case "location":
                host.PlayServicesLocation.setDevicePosition(latLng(p[1]).latitude, latLng(p[1]).longitude);
                break;
            case "map":
                host.PlayServicesMap.shadowOf(shownMap()).moveAndTap(latLng(p[1]));
                break;
            case "marker":
                host.PlayServicesMap.shadowOf(shownMap()).tapMarker(Integer.parseInt(p[1]));
                break;
            case "push":
                push(p[1]);
                break;
            case "notification":
                tapNotification();
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        idle(1);
    }

    private static Pinview findPinview(View v) {
        if (v instanceof Pinview && v.isShown()) {
            return (Pinview) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Pinview found = findPinview(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static DrawerLayout findDrawer(View v) {
        if (v instanceof DrawerLayout) {
            return (DrawerLayout) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                DrawerLayout d = findDrawer(g.getChildAt(i));
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }

    private void print(String title) throws Exception {
        Activity a = top();
        View root = a.getWindow().getDecorView();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            root = d.getWindow().getDecorView();
        }
        screen++;
        System.out.println("=== screen " + screen + " (" + title + "): " + a.getClass().getSimpleName());
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("  toast: " + toast);
        }
        lastToast = toast;
        dump(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen-" + screen + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text.replace('\n', ' ') + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent);
            }
        }
    }

    private static com.google.android.gms.maps.model.LatLng latLng(String text) {
        String[] latLng = text.split(",");
        return new com.google.android.gms.maps.model.LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
    }

    /** The map on screen (the stand-in's, see host.PlayServicesMap): in the dialog on top, else in the activity. */
    private com.google.android.gms.maps.GoogleMap shownMap() {
        Dialog d = ShadowDialog.getLatestDialog();
        com.google.android.gms.maps.GoogleMap map = d != null && d.isShowing() ? host.PlayServicesMap.mapIn(d.getWindow().getDecorView()) : null;
        if (map == null) {
            map = host.PlayServicesMap.mapIn(top().getWindow().getDecorView());
        }
        if (map == null) {
            throw new IllegalArgumentException("no map on " + top().getClass().getSimpleName());
        }
        return map;
    }

    /**
     * Hands a data message (KEY=VALUE pairs separated by ';') to the app's messaging service, the one the
     * manifest names for Firebase's MESSAGING_EVENT, as the push host does.
     */
    private void push(String data) {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String service = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        RemoteMessage.Builder message = new RemoteMessage.Builder(
                app.getString(com.fenrezo.pricing.R.string.gcm_defaultSenderId) + "@fcm.googleapis.com");
        for (String pair : data.split(";")) {
            String[] kv = pair.split("=", 2);
            message.addData(kv[0], kv.length > 1 ? kv[1] : "");
        }
        try {
            Class<? extends Service> cls = Class.forName(service).asSubclass(Service.class);
            ((FirebaseMessagingService) Robolectric.buildService(cls).create().get()).onMessageReceived(message.build());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the newest notification: sends its content intent and, if it cancels itself, removes it, as the system does. */
    private void tapNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        StatusBarNotification newest = null;
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (newest == null || shown.getPostTime() >= newest.getPostTime()) {
                newest = shown;
            }
        }
        if (newest == null) {
            throw new IllegalArgumentException("no notification shown");
        }
        System.out.println("  (tapping notification: " + shadowOf(newest.getNotification()).getContentTitle() + ")");
        try {
            newest.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(newest.getTag(), newest.getId());
        }
    }

    /**
     * Hands the result of each activity that finished after being started for a result to the
     * activity that started it, under the request code it was started with, as the system does.
     */
    private void returnResults() throws Exception {
        ShadowActivity.IntentForResult start;
        while ((start = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            // a start in a new task (from a notification or outside an activity) returns no result
            if (start.requestCode >= 0 && (start.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                forResult.add(start.intent);
            }
        }
        for (int i = started.size() - 1; i > 0; i--) {
            Activity done = started.get(i).get();
            if (done.isFinishing() && forResult.remove(done.getIntent())) {
                Activity caller = started.get(i - 1).get();
                for (int j = i - 1; j > 0 && caller.isFinishing(); j--) {
                    caller = started.get(j - 1).get();
                }
                System.out.println("  (result " + shadowOf(done).getResultCode() + " of "
                        + done.getClass().getSimpleName() + " to " + caller.getClass().getSimpleName() + ")");
                shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                idle(1);
                follow();
            }
        }
    }

    /** Intents of the activities started for a result whose result has not been handed back yet. */
    private final List<Intent> forResult = new ArrayList<>();
}
