package host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Messaging's link to its server (the library's GmsRpc, which asks Google Play
 * services on a device, and they the messaging server; neither can be had here). A registration
 * answers a token for the installation; a topic subscription or unsubscription is kept in
 * {@link #topics} and answered done; {@link PlayServices} tells the library that Play services are
 * there. The rest of the library runs as is. Both are registered for every test in
 * robolectric.properties.
 */
@Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
public class ShadowGmsRpc {

    /** The topics this device is subscribed to. */
    public static final Set<String> topics = ConcurrentHashMap.newKeySet();

    @Implementation
    protected Task<String> getToken(String installationId) {
        return Tasks.forResult("host-token-" + installationId);
    }

    @Implementation
    protected Task<?> subscribeToTopic(String installationId, String token, String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<?> unsubscribeFromTopic(String installationId, String token, String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** The library's check for Google Play services (its Metadata): the stand-in above is their part. */
    @Implements(className = "com.google.firebase.messaging.Metadata", isInAndroidSdk = false)
    public static class PlayServices {

        @Implementation
        protected boolean isGmscorePresent() {
            return true;
        }
    }
}
