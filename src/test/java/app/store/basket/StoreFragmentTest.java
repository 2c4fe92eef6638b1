package app.store.basket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.PrefsHelper;
import server.AppServer;

/** The store tab opens the store only for a logged-in user while the store is enabled. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    private AppServer server;
    private final String vmName = System.getProperty("java.vm.name");

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppServer.URL_SETTING);
        System.setProperty("java.vm.name", vmName);
    }

    private static void idle() throws InterruptedException {
        // the store's loading animation runs frame after frame, so the clock is moved on in steps
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        final Object[] value = new Object[1];
        liveData.observeForever(v -> value[0] = v);
        for (int i = 0; i < 500 && value[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (value[0] == null) Thread.sleep(20);
        }
        assertNotNull("no answer from the server", value[0]);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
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

        ProfileViewModel profile = new ProfileViewModel(RuntimeEnvironment.getApplication());
        MainRequestBody register = new MainRequestBody();
        register.setMobile("09120000051");
        register.setPassword("secret1");
        profile.registerUser(register);
        await(profile.getRegisterUserLiveData());
        MainRequestBody login = new MainRequestBody();
        login.setMobile("09120000051");
        login.setToken(server.lastCode("09120000051"));
        profile.loginUser(login);
        PrefsHelper.setToken(await(profile.getLoginUserLiveData()).data.get(0).getToken());
        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.prefs.edit().putBoolean("storeEnable", false).apply();
        main.findViewById(R.id.navigation_store).performClick();
        idle();
        assertFalse("a disabled store stays closed", shown(main) instanceof StoreFragment);

        PrefsHelper.prefs.edit().putBoolean("storeEnable", true).apply();
        main.findViewById(R.id.navigation_store).performClick();
        idle();
        Fragment store = shown(main);
        assertTrue(store instanceof StoreFragment);
        assertTrue("the design blocks from the server are laid out",
                ((StoreFragment) store).binding32.mainLinear.getChildCount() > 0);
    }
}
