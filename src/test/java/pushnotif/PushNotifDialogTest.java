package pushnotif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.fenrezo.pricing.R;
import com.google.gson.JsonObject;
import com.velvelio.carfriend.activity.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerRule;

/** The drawers' composer sends a push message to every install; share and rate hand off to other apps. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static MainActivity start() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void composerSendsTheMessageToTheAllTopicOnceItHasATitleAndText() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.notifFrame).performClick();
        idle();
        PushNotifDialog dialog = (PushNotifDialog) main.getSupportFragmentManager().findFragmentByTag("pushDialog");
        assertNotNull("the composer opens", dialog);

        dialog.binding.fieldSeven.setText("Oil change week");
        dialog.binding.button.performClick();
        idle();
        assertEquals(main.getString(R.string.pushNotifTitleNeeded), ServerRule.lastToast());
        assertTrue("nothing is sent without the text", server.server.messages("All").isEmpty());

        dialog.binding.fieldFour.setText("Ten percent off all oils");
        dialog.binding.fieldOne.setText("https://example.org/oil");
        dialog.binding.button.performClick();
        idle();
        List<JsonObject> sent = server.server.messages("All");
        assertEquals(1, sent.size());
        assertEquals("Oil change week", sent.get(0).get("title").getAsString());
        assertEquals("Ten percent off all oils", sent.get(0).get("subtitle").getAsString());
        assertEquals("https://example.org/oil", sent.get(0).get("url").getAsString());
        assertEquals(main.getString(R.string.pushNotifSent), ServerRule.lastToast());
        assertFalse("the composer closes", dialog.isAdded());
    }

    @Test
    public void shareOffersTheAppLinkAndRateOpensTheStoreOrElseItsWebPage() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.shareAppFrame).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(com.karumi.dexter.R.string.app_name)));

        main.findViewById(R.id.rateAppFrame).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // with no store app on the device, the store's web page in the browser
        String page = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.rateAppFrame).performClick();
        assertEquals(page, shadowOf(main).getNextStartedActivity().getDataString());
    }
}
