package host;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * A pending intent asked for again with FLAG_UPDATE_CURRENT takes the new intent's extras in place of
 * its own, as the system does (Robolectric adds them to the old ones, so an extra the new intent lacks
 * stays). The app's push notifications share one such pending intent, and each message then opens with
 * its own extras only. Registered for every test in robolectric.properties.
 */
@Implements(PendingIntent.class)
public class ShadowUpdatedPendingIntent extends ShadowPendingIntent {

    @Implementation
    protected static PendingIntent getActivities(Context context, int requestCode, Intent[] intents, int flags, Bundle options) {
        PendingIntent pending = ShadowPendingIntent.getActivities(context, requestCode, intents, flags, options);
        if (pending != null && (flags & PendingIntent.FLAG_UPDATE_CURRENT) != 0) {
            ((ShadowPendingIntent) Shadow.extract(pending)).getSavedIntent().replaceExtras(intents[intents.length - 1]);
        }
        return pending;
    }
}
