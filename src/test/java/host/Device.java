package host;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * What a device's system does for the app and Robolectric, its host here, leaves out: start the
 * content providers that the manifest names (Firebase's FirebaseInitProvider, which starts Firebase
 * from its settings in the resources), let the clock reach an alarm that the app has set and
 * deliver it, and hold an app of another maker that opens maps. The other device parts are shadows
 * registered for every test in robolectric.properties: mounted storage, PdfDocument's native part,
 * Firebase Messaging's server.
 */
public final class Device {

    /**
     * How far the device's clock has been moved past the machine's by alarms. The app reads the
     * time of day from Java's clock, which is the machine's and stays; Robolectric's (SystemClock,
     * the looper's) moves.
     */
    private static long ahead;

    private Device() {
    }

    /**
     * The device's clock reaches the next alarm that the app has set and the system delivers it, as
     * a phone does: the clock moves on to the alarm's time (an alarm whose time has passed fires at
     * once), its pending intent is sent (a broadcast reaches the receiver that the manifest names), a repeating alarm is
     * set again for its next time, and later alarms stay set. Returns the alarm, or null when none is set.
     */
    public static ShadowAlarmManager.ScheduledAlarm fireNextAlarm() {
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = Shadows.shadowOf(manager); // the app's one alarm service, whatever context asks
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm(); // the app sets wall-clock (RTC) alarms only
        if (next == null) {
            return null;
        }
        long wait = next.getTriggerAtMs() - (System.currentTimeMillis() + ahead);
        if (wait > 0) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(wait));
            ahead += wait;
        }
        alarms.fireAlarm(next);
        return next;
    }

    /**
     * Installs one maps app, in a package of its own, whose activity opens geo: links (ACTION_VIEW),
     * as a phone holds one: the app's route to a parked car then finds it and offers it in a chooser.
     */
    public static void installMapsApp() {
        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.MapActivity");
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        packages.addIntentFilterForActivity(maps, geo);
    }

    /** Starts the manifest's content providers, as the system does when the app's process starts. */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider); // as the manifest declares it (the file provider grants read access)
        }
    }
}
