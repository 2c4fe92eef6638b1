package com.velvelio.carfriend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.IBinder;
import android.graphics.Rect;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.goodiebag.pinview.Pinview;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mohamadamin.persianmaterialdatetimepicker.date.DayPickerView;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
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
 * the code box on screen, as a user would), row:ID=N (the Nth row of a list), text:TEXT (the shown view
 * that shows TEXT), field:N=TEXT (the Nth shown text box), menu:TEXT (an item of the shown pop-up menu),
 * page:ID=N (turns a pager), date:Y/M/D and time:H:M (answer the shown picker), location:LAT,LNG (the device's
 * position), map:LAT,LNG (moves the shown map there and taps it), marker:N (taps the Nth marker, from 0),
 * push:KEY=VALUE;... (a data message to the app's messaging service), notification (taps the newest one),
 * notification:N (taps its Nth button), alarm (the clock reaches the next alarm that the app has set, and the
 * system delivers it; see host.Device), pick:FILE (answers the shown image chooser with that image, as the
 * gallery does; relative to the project), long:ID (long-presses the view), choose:ID=TEXT (picks the item
 * showing TEXT in the spinner). Each screen lists the shown notifications with their buttons.
 * Counts start at 1 but for markers. Steps
 * go to the topmost shown view: dialogs and pop-ups over the activity first, then the view drawn last;
 * one that lies on the display before one shown off to the side (a pager's other page).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp") // the display's size, the PNG's
public class AppStart {

    private AppServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private int screen;
    private int toasts;
    private int fields;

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
        host.Device.installMapsApp(); // the phone's maps app, which opens geo: links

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
                Intent offered = next.getParcelableExtra(Intent.EXTRA_INTENT); // what a chooser offers to the apps
                System.out.println("  (intent to another app: " + next + (offered != null ? ", offering " + offered.toUri(0) : "") + ")");
                continue;
            }
            open(next);
            idle(1);
        }
        // the running task that the phone reports (ActivityManager.getRunningTasks): the first activity still
        // running at its base, the top one on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing()) {
                task.baseActivity = started.get(i).get().getComponentName();
            }
        }
        task.topActivity = top().getComponentName();
        shadowOf((ActivityManager) top().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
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

    /** The shown windows, topmost first: dialogs and pop-ups over the top activity (latest first), then its own. */
    private List<View> windows() {
        View main = top().getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> c : started) {
            activities.add(c.get().getWindow().getDecorView()); // a finished activity's window stays behind
        }
        IBinder token = ((WindowManager.LayoutParams) main.getLayoutParams()).token;
        List<View> shown = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            // the windows added after the activity's lie over it, and so do its own dialogs, shown as it started
            boolean over = i > all.indexOf(main) || ((WindowManager.LayoutParams) all.get(i).getLayoutParams()).token == token;
            if (over && all.get(i) != main && all.get(i).isShown() && !activities.contains(all.get(i))) {
                shown.add(all.get(i));
            }
        }
        shown.add(main);
        return shown;
    }

    /**
     * The topmost shown view that matches, as a user's hand finds it: one that lies on the display first (where
     * its parents have scrolled it; one of no size, such as an empty picture, by its corner), then one shown off
     * to the side (a pager's other page, a form's part below the display).
     */
    private View find(Predicate<View> match, String what) {
        int[] at = new int[2];
        Predicate<View> onDisplay = v -> {
            v.getLocationOnScreen(at);
            return Rect.intersects(new Rect(0, 0, 480, 800),
                    new Rect(at[0], at[1], at[0] + Math.max(1, v.getWidth()), at[1] + Math.max(1, v.getHeight())));
        };
        for (Predicate<View> m : List.of(match.and(onDisplay), match)) {
            for (View window : windows()) {
                View v = topmost(window, m);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no shown " + what + " on " + top().getClass().getSimpleName());
    }

    private View find(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return find(v -> v.getId() == id, "view with id " + idName);
    }

    /** The view drawn last (later siblings lie over earlier ones) under v that matches and is shown. */
    private static View topmost(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = topmost(g.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return match.test(v) && v.isShown() ? v : null;
    }

    /** The visible views of a type under v, in the order of the tree. */
    private static <T extends View> List<T> all(View v, Class<T> type, List<T> into) {
        if (v.getVisibility() == View.VISIBLE) {
            if (type.isInstance(v)) {
                into.add(type.cast(v));
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    all(((ViewGroup) v).getChildAt(i), type, into);
                }
            }
        }
        return into;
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
            case "long":
                find(p[1]).performLongClick();
                break;
            case "type":
                String[] kv = p[1].split("=", 2);
                ((EditText) find(kv[0])).setText(kv[1]);
                break;
            case "back":
                View window = windows().get(0);
                if (window == top().getWindow().getDecorView()) {
                    top().onBackPressed();
                } else { // a dialog, sheet or pop-up over the activity takes the key first
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                idle(Integer.parseInt(p[1]));
                break;
            case "drawer":
                DrawerLayout drawer = all(top().getWindow().getDecorView(), DrawerLayout.class, new ArrayList<>()).get(0);
                drawer.openDrawer("start".equals(p[1]) ? Gravity.START : Gravity.END);
                break;
            case "code":
                Pinview pin = (Pinview) find(v -> v instanceof Pinview, "code box");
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
                tapNotification(p.length > 1 ? Integer.parseInt(p[1]) : 0);
                break;
            case "alarm":
                ShadowAlarmManager.ScheduledAlarm alarm = host.Device.fireNextAlarm();
                if (alarm == null) {
                    throw new IllegalArgumentException("no alarm set");
                }
                System.out.println("  (alarm of " + new java.util.Date(alarm.getTriggerAtMs()) + " delivered: "
                        + shadowOf(alarm.operation).getSavedIntent() + ")");
                break;
            case "pick":
                pick(new File(p[1]).getAbsoluteFile());
                break;
            case "row":
                String[] row = p[1].split("=", 2);
                clickRow(find(row[0]), Integer.parseInt(row[1]) - 1);
                break;
            case "text":
                View shown = find(v -> label(v) != null && label(v).trim().equals(p[1]), "text " + p[1]);
                while (!shown.hasOnClickListeners() && !(shown instanceof CompoundButton) && shown.getParent() instanceof View) {
                    shown = (View) shown.getParent(); // the tap goes to the view that listens for it
                }
                shown.performClick();
                break;
            case "field":
                String[] field = p[1].split("=", 2);
                List<EditText> boxes = new ArrayList<>();
                for (View w : windows()) {
                    if (boxes.isEmpty()) {
                        all(w, EditText.class, boxes); // the boxes of the topmost window that has any
                    }
                }
                boxes.get(Integer.parseInt(field[0]) - 1).setText(field[1]);
                break;
            case "menu":
                PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
                if (menu == null || !shadowOf(menu).isShowing()) {
                    throw new IllegalArgumentException("no pop-up menu shown");
                }
                MenuItem chosen = null;
                for (int i = 0; i < menu.getMenu().size(); i++) {
                    if (p[1].equals(String.valueOf(menu.getMenu().getItem(i).getTitle()))) {
                        chosen = menu.getMenu().getItem(i);
                    }
                }
                if (chosen == null) {
                    throw new IllegalArgumentException("no item " + p[1] + " in the pop-up menu");
                }
                menu.getMenu().performIdentifierAction(chosen.getItemId(), 0);
                break;
            case "choose":
                String[] choice = p[1].split("=", 2);
                View spinner = find(choice[0]);
                SpinnerAdapter items = spinner instanceof AbsSpinner ? ((AbsSpinner) spinner).getAdapter()
                        : ((com.rey.material.widget.Spinner) spinner).getAdapter();
                int item = items.getCount() - 1;
                while (item >= 0 && all(items.getView(item, null, (ViewGroup) spinner), TextView.class, new ArrayList<>())
                        .stream().noneMatch(t -> choice[1].equals(t.getText().toString()))) {
                    item--;
                }
                if (item < 0) {
                    throw new IllegalArgumentException("no item " + choice[1] + " in " + choice[0]);
                }
                if (spinner instanceof AbsSpinner) { // as a tap on the drop-down's item: the spinner's listener hears of it
                    ((AbsSpinner) spinner).setSelection(item);
                } else {
                    ((com.rey.material.widget.Spinner) spinner).setSelection(item);
                }
                break;
            case "page":
                String[] page = p[1].split("=", 2);
                ((ViewPager) find(page[0])).setCurrentItem(Integer.parseInt(page[1]) - 1);
                break;
            case "date":
                String[] ymd = p[1].split("/");
                View date = find(v -> v instanceof DayPickerView, "date picker");
                List<NumberPicker> dmy = all(date, NumberPicker.class, new ArrayList<>()); // day, month, year
                turn(dmy.get(2), Integer.parseInt(ymd[0]));
                turn(dmy.get(1), Integer.parseInt(ymd[1]) - 1);
                turn(dmy.get(0), Integer.parseInt(ymd[2]));
                date.getRootView().findViewById(android.R.id.button1).performClick();
                break;
            case "time":
                String[] hm = p[1].split(":");
                View time = find(v -> v instanceof RadialPickerLayout, "time picker");
                List<NumberPicker> wheels = all(time, NumberPicker.class, new ArrayList<>()); // hour, minute
                turn(wheels.get(0), Integer.parseInt(hm[0]));
                turn(wheels.get(1), Integer.parseInt(hm[1]));
                time.getRootView().findViewById(android.R.id.button1).performClick();
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        idle(1);
    }

    /** Clicks the row at position of a list, as a tap on it: the row, or its first view that listens for taps. */
    private void clickRow(View list, int position) throws InterruptedException {
        if (list instanceof AbsListView) {
            AbsListView rows = (AbsListView) list;
            rows.setSelection(position);
            idle(1);
            rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
            return;
        }
        RecyclerView rows = (RecyclerView) list;
        rows.scrollToPosition(position);
        idle(1);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalArgumentException("no row " + (position + 1) + " in the list");
        }
        for (View tap : all(holder.itemView, View.class, new ArrayList<>())) {
            if (tap.hasOnClickListeners()) {
                tap.performClick();
                return;
            }
        }
    }

    /** Turns a picker's wheel to value, as a user's hand would, so that its listener hears of it. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, old, wheel.getValue());
        }
    }

    private void print(String title) throws Exception {
        Activity a = top();
        List<View> windows = windows();
        screen++;
        System.out.println("=== screen " + screen + " (" + title + "): " + a.getClass().getSimpleName());
        List<Toast> shown = shadowOf(a.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            View view = shown.get(toasts).getView(); // the app's toasts carry their text in a view of their own
            String text = view == null ? ShadowToast.getTextOfLatestToast() : "";
            for (TextView t : view == null ? new ArrayList<TextView>() : all(view, TextView.class, new ArrayList<>())) {
                text += t.getText() + " ";
            }
            System.out.println("  toast: " + text.trim());
        }
        StatusBarNotification newest = newestNotification();
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            Notification shownNotification = n.getNotification();
            CharSequence text = shownNotification.extras.getCharSequence(Notification.EXTRA_TEXT);
            StringBuilder line = new StringBuilder("  notification" + (n.getKey().equals(newest.getKey()) ? " (newest)" : "") + ": " + title(shownNotification)
                    + (text != null ? " / " + text : ""));
            for (int i = 0; shownNotification.actions != null && i < shownNotification.actions.length; i++) {
                line.append(" [button ").append(i + 1).append(": ").append(shownNotification.actions[i].title).append("]");
            }
            System.out.println(line);
        }
        View root = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // frames as a display draws them, each at its time: the first starts the views' animations (fades, a drawer
        // sliding open), the later ones draw where they have got to, half a second apart
        for (int frame = 0; frame < 3; frame++) {
            if (frame > 0) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            Object attached = ReflectionHelpers.getField(root, "mAttachInfo"); // the window's, where views read the frame's time
            if (attached != null) {
                ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
        }
        // the views as drawn: what a layout shows or hides (a drawer sliding open) is printed as it is on the PNG
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (i < windows.size() - 1) {
                System.out.println("  --- over it: " + windows.get(i).getClass().getSimpleName());
            }
            fields = 0;
            dump(windows.get(i), "  ");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen-" + screen + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        String text = label(v);
        String field = v instanceof EditText ? " [field " + ++fields + "]" : "";
        if (id != null || (text != null && !text.isEmpty()) || !field.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + field
                    + (text != null && !text.isEmpty() ? " \"" + text.replace('\n', ' ') + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent);
            }
        }
    }

    /** The text a view shows, or the word it is described by when it shows none (an icon-only button). */
    private static String label(View v) {
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        return (text == null || text.isEmpty()) && v.getContentDescription() != null ? v.getContentDescription().toString() : text;
    }

    private static com.google.android.gms.maps.model.LatLng latLng(String text) {
        String[] latLng = text.split(",");
        return new com.google.android.gms.maps.model.LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
    }

    /** The topmost map on screen (the stand-in's, see host.PlayServicesMap). */
    private com.google.android.gms.maps.GoogleMap shownMap() {
        for (View window : windows()) {
            com.google.android.gms.maps.GoogleMap map = host.PlayServicesMap.mapIn(window);
            if (map != null) {
                return map;
            }
        }
        throw new IllegalArgumentException("no map on " + top().getClass().getSimpleName());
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

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /** The newest shown notification, or null. */
    private static StatusBarNotification newestNotification() {
        StatusBarNotification newest = null;
        for (StatusBarNotification shown : notifications().getActiveNotifications()) {
            if (newest == null || shown.getPostTime() >= newest.getPostTime()) {
                newest = shown;
            }
        }
        return newest;
    }

    /** A notification's title, or the ticker that names it when its own view draws the title (the reminders'). */
    private static CharSequence title(Notification notification) {
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        return title == null || title.length() == 0 ? notification.tickerText : title;
    }

    /**
     * Taps the newest notification: with button 0 its content, sending its content intent and, if it cancels
     * itself, removing it, as the system does; else its Nth action button, sending that button's intent.
     */
    private void tapNotification(int button) {
        StatusBarNotification newest = newestNotification();
        if (newest == null) {
            throw new IllegalArgumentException("no notification shown");
        }
        Notification shown = newest.getNotification();
        PendingIntent tap = shown.contentIntent;
        if (button > 0) {
            if (shown.actions == null || button > shown.actions.length) {
                throw new IllegalArgumentException("no button " + button + " on the newest notification");
            }
            tap = shown.actions[button - 1].actionIntent;
            System.out.println("  (tapping button " + shown.actions[button - 1].title + " of notification: " + title(shown) + ")");
        } else if (tap == null) {
            System.out.println("  (notification " + title(shown) + " has no content intent: the tap does nothing; its buttons are notification:N)");
            return;
        } else {
            System.out.println("  (tapping notification: " + title(shown) + ")");
        }
        try {
            tap.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        if (button == 0 && (shown.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            notifications().cancel(newest.getTag(), newest.getId());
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

    /**
     * Answers the shown image chooser (another app's, started for a result) with file, as the phone's gallery
     * does: RESULT_OK and the file's Uri, handed to the activity that asked, under its request code.
     */
    private void pick(File file) {
        for (Intent asked : forResult) {
            Intent get = Intent.ACTION_CHOOSER.equals(asked.getAction()) ? asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked;
            if (asked.getComponent() == null && get != null && Intent.ACTION_GET_CONTENT.equals(get.getAction())) {
                forResult.remove(asked);
                System.out.println("  (picked " + file + " for " + top().getClass().getSimpleName() + ")");
                shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                return;
            }
        }
        throw new IllegalArgumentException("no image chooser shown");
    }

    /** Intents of the activities started for a result whose result has not been handed back yet. */
    private final List<Intent> forResult = new ArrayList<>();
}
