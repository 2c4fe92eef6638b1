package host;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * What a device's system does for the app and Robolectric, its host here, leaves out: start the
 * content providers that the manifest names (Firebase's FirebaseInitProvider, which starts Firebase
 * from its settings in the resources), and hold an app of another maker that opens maps. The other
 * device parts are shadows registered for every test in robolectric.properties: mounted storage,
 * PdfDocument's native part, Firebase Messaging's server.
 */
public final class Device {

    private Device() {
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
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
    }
}
