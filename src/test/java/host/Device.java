package host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a device's system does for the app and Robolectric, its host here, leaves out: start the
 * content providers that the manifest names (Firebase's FirebaseInitProvider, which starts Firebase
 * from its settings in the resources). The other device parts are shadows registered for every test
 * in robolectric.properties: mounted storage, PdfDocument's native part, Firebase Messaging's server.
 */
public final class Device {

    private Device() {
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
