package app.store.basket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import java.util.List;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.prefs.PrefsHelper;
import app.profile.ProfileFragment;
import server.ServerRule;

/** The store tab opens the store only for a logged-in user while the store is enabled. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() throws InterruptedException {
        // the store's loading animation runs frame after frame, so the clock is moved on in steps
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    @Test
    public void storeTabNeedsLoginAndAnEnabledStoreThenShowsTheDesignBlocks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.navigation_store).performClick();
        idle();
        assertFalse("a logged-out user is sent to the profile", shown(main) instanceof StoreFragment);

        server.logIn("09120000051");
        PrefsHelper.prefs.edit().putBoolean("storeEnable", false).apply();
        main.findViewById(R.id.navigation_store).performClick();
        idle();
        assertFalse("a disabled store stays closed", shown(main) instanceof StoreFragment);

        PrefsHelper.prefs.edit().putBoolean("storeEnable", true).apply();
        main.findViewById(R.id.navigation_profile).performClick();
        idle();
        main.findViewById(R.id.navigation_store).performClick();
        idle();
        Fragment store = shown(main);
        assertTrue(store instanceof StoreFragment);
        // the profile it replaced, hidden in the same pass, is not left drawn over it
        List<View> leaving = ReflectionHelpers.getField(main.findViewById(R.id.mainFrame), "mDisappearingChildren");
        assertTrue(leaving == null || leaving.isEmpty());
        assertTrue("the design blocks from the server are laid out",
                ((StoreFragment) store).binding32.mainLinear.getChildCount() > 0);

        // the store took the frame from the profile screen, so the profile tab makes a new one
        main.onBackPressed();
        main.findViewById(R.id.navigation_profile).performClick();
        idle();
        assertTrue(shown(main) instanceof ProfileFragment && shown(main).isVisible());
    }
}
