package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** Adding a vehicle through the form that the dashboard opens, for a logged-in user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddCarFragmentTest {

    private AppServer server;
    private final String vmName = System.getProperty("java.vm.name");

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppServer.URL_SETTING);
        System.setProperty("java.vm.name", vmName);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    static <T> T await(LiveData<T> liveData) throws InterruptedException {
        final Object[] value = new Object[1];
        liveData.observeForever(v -> value[0] = v);
        idleUntil(() -> value[0] != null);
        assertNotNull("no answer from the server", value[0]);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    /** Registers and logs in a user and stores the login as the profile screen does. */
    static void logIn(AppServer server, String mobile) throws InterruptedException {
        ProfileViewModel profile = new ProfileViewModel((MainApp) RuntimeEnvironment.getApplication());
        MainRequestBody register = new MainRequestBody();
        register.setMobile(mobile);
        profile.registerUser(register);
        await(profile.getRegisterUserLiveData());
        MainRequestBody login = new MainRequestBody();
        login.setMobile(mobile);
        login.setToken(server.lastCode(mobile));
        profile.loginUser(login);
        GeneralResponseObject answer = await(profile.getLoginUserLiveData());
        PrefsHelper.setUserId(answer.data.get(0).getUser_id());
        PrefsHelper.setUserUuid(answer.data.get(0).getUuid());
        PrefsHelper.setToken(answer.data.get(0).getToken());
        PrefsHelper.setLoginType("logged_in");
    }

    @Test
    public void addVehicleFromTheDashboardStoresItAndShowsIt() throws Exception {
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn(server, "09125550001");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.firstAddVehicleBtn).performClick();
        idleUntil(() -> main.addCarFragment != null && main.addCarFragment.selectedCar != null);
        AddCarFragment form = main.addCarFragment;
        assertNotNull("the catalogue fills the model spinner", form.selectedCar);

        // an empty title is refused on the form
        form.binding5.actionButton.performClick();
        assertNotNull(form.binding5.noteInput.getError());
        assertNull(main.vehicles == null || main.vehicles.isEmpty() ? null : main.vehicles);

        form.binding5.noteInput.setText("Family car");
        form.binding5.searchInput.setText("42000");
        form.binding5.actionButton.performClick();
        idleUntil(() -> main.vehicles != null && !main.vehicles.isEmpty());
        assertEquals(1, main.vehicles.size());
        assertEquals("Family car", main.vehicles.get(0).getName());
        assertEquals("42000", main.vehicles.get(0).getKilometer());
        assertEquals(form.selectedCar.getUuid(), main.vehicles.get(0).getVehicleUUID());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("the dashboard card shows it", 1, main.binding39.viewPager.getAdapter().getCount());

        ProfileViewModel profile = new ProfileViewModel((MainApp) RuntimeEnvironment.getApplication());
        profile.getUserVehicles();
        VehicleResponseObject mine = await(profile.getUserVehiclesLiveData());
        assertEquals(1, mine.data.size());
        VehicleModel_Save stored = mine.data.get(0);
        assertEquals("42000", stored.getKilometer());
    }
}
