package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.AddCarViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** An odometer reading entered in the dashboard's kilometre dialog, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KilometerDialogTest {

    private AppServer server;
    private final String vmName = System.getProperty("java.vm.name");

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppServer.URL_SETTING);
        System.setProperty("java.vm.name", vmName);
    }

    @Test
    public void newReadingIsSentStoredAndShownOnTheChosenVehicle() throws Exception {
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddCarFragmentTest.logIn(server, "09125550002");
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();

        // a vehicle added on the server and stored as the vehicle form stores it
        AddCarViewModel addCar = new AddCarViewModel(app);
        VehicleModel_Save car = new VehicleModel_Save();
        car.setName("Work car");
        car.setKilometer("42000");
        addCar.addVehicle(22, car);
        VehicleModel_Save added = AddCarFragmentTest.await(addCar.addVehicleLiveData()).data.get(0);
        final boolean[] stored = new boolean[1];
        new VehicleDatabaseHandler.addVehicle(added, v -> stored[0] = true).execute();
        AddCarFragmentTest.idleUntil(() -> stored[0]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddCarFragmentTest.idleUntil(() -> main.vehicles != null && !main.vehicles.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(added.getUuid(), PrefsHelper.getChosenVehicleUuid());

        main.findViewById(R.id.addKilometerFrame).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        KilometerDialog dialog = main.kilometerDialog;
        assertNotNull(dialog);
        assertEquals("42000", dialog.binding.kilometerEditText.getText().toString());

        dialog.binding.kilometerEditText.setText("43500");
        dialog.binding.enterButton.performClick();
        AddCarFragmentTest.idleUntil(() -> "43500".equals(main.vehicles.get(0).getKilometer()));
        assertEquals("43500", main.vehicles.get(0).getKilometer());
        assertEquals(43500L, (long) PrefsHelper.getChosenVehicleKilometer());

        ProfileViewModel profile = new ProfileViewModel(app);
        profile.getUserVehicles();
        VehicleResponseObject mine = AddCarFragmentTest.await(profile.getUserVehiclesLiveData());
        assertEquals("43500", mine.data.get(0).getKilometer());
    }
}
