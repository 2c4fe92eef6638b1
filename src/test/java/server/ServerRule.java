package server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.viewModel.AddCarViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.database.Orm_Helper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.PrefsHelper;

/**
 * Test set-up shared by the job tests: starts the stand-in server for one test, points the app at it
 * (and lets Retrofit answer on the main thread, as on a device), and logs a user in through the app's
 * own view model, storing the answer as ProfileFragment.saveLoginInfo does.
 * Use as {@code @Rule public final ServerRule server = new ServerRule();}.
 */
public class ServerRule extends ExternalResource {

    public AppServer server;
    private String vmName;

    @Override
    protected void before() throws Exception {
        vmName = System.setProperty("java.vm.name", "Dalvik");
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(AppServer.URL_SETTING);
        System.setProperty("java.vm.name", vmName);
    }

    /** Runs the main looper until done holds, waiting for the server's answers in between. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        until(0, done);
    }

    /** As until(done), moving the looper's clock on by stepMillis each round, for work posted with a delay. */
    public static void until(long stepMillis, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) { // half a minute at most, for a loaded machine
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            if (!done.getAsBoolean()) Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper the given number of times, 20 ms apart, without moving its clock. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Ten seconds of the looper's clock, a second at a time, with the server's answers let in between. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
    }

    /** The given number of tenths of a second of the looper's clock, with the app's background work let in between. */
    public static void settle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Closes the app's database helper, so the next test class opens its own. */
    public static void forgetDatabase() {
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class).close();
        OpenHelperManager.setHelper(null);
    }

    /** The text of the last toast: the app's own toasts carry it in their view, plain ones as text. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(com.fenrezo.pricing.R.id.dialog)).getText().toString();
    }

    /** The first value the live data gets. */
    public static <T> T await(LiveData<T> liveData) throws InterruptedException {
        final Object[] value = new Object[1];
        liveData.observeForever(v -> value[0] = v);
        until(() -> value[0] != null);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    /** Registers the mobile number, logs in with the one-time code the server printed, stores the login. */
    public GeneralResponseObject logIn(String mobile) throws InterruptedException {
        ProfileViewModel profile = new ProfileViewModel(RuntimeEnvironment.getApplication());
        MainRequestBody register = new MainRequestBody();
        register.setMobile(mobile);
        profile.registerUser(register);
        await(profile.getRegisterUserLiveData());
        MainRequestBody login = new MainRequestBody();
        login.setMobile(mobile);
        login.setToken(server.lastCode(mobile));
        profile.loginUser(login);
        GeneralResponseObject in = await(profile.getLoginUserLiveData());
        assertNotNull(in.data);
        PrefsHelper.setTicket(in.data.get(0).getTicket());
        PrefsHelper.setUserId(in.data.get(0).getUser_id());
        PrefsHelper.setUserUuid(in.data.get(0).getUuid());
        PrefsHelper.setToken(in.data.get(0).getToken());
        PrefsHelper.setLoginType("logged_in");
        return in;
    }

    /** Adds a vehicle of catalogue model 22 on the server and stores the answer on the device, as the vehicle form does. */
    public VehicleModel_Save addVehicle(String name, String kilometer) throws InterruptedException {
        AddCarViewModel addCar = new AddCarViewModel(RuntimeEnvironment.getApplication());
        VehicleModel_Save car = new VehicleModel_Save();
        car.setName(name);
        car.setKilometer(kilometer);
        addCar.addVehicle(22, car);
        VehicleModel_Save added = await(addCar.addVehicleLiveData()).data.get(0);
        final boolean[] stored = new boolean[1];
        new VehicleDatabaseHandler.addVehicle(added, v -> stored[0] = true).execute();
        until(() -> stored[0]);
        return added;
    }
}
