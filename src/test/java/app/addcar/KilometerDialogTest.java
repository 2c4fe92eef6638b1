package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.until;

import android.Manifest;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/** An odometer reading entered in the dashboard's kilometre dialog, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KilometerDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void newReadingIsSentStoredAndShownOnTheChosenVehicle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09125550002");
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();

        // a vehicle added on the server and stored as the vehicle form stores it
        VehicleModel_Save added = server.addVehicle("Work car", "42000");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(50, () -> main.vehicles != null && !main.vehicles.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(added.getUuid(), PrefsHelper.getChosenVehicleUuid());

        main.findViewById(R.id.addKilometerFrame).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        KilometerDialog dialog = main.kilometerDialog;
        assertNotNull(dialog);
        assertEquals("42000", dialog.binding.kilometerEditText.getText().toString());

        dialog.binding.kilometerEditText.setText("43500");
        dialog.binding.enterButton.performClick();
        until(50, () -> "43500".equals(main.vehicles.get(0).getKilometer()));
        assertEquals("43500", main.vehicles.get(0).getKilometer());
        assertEquals(43500L, (long) PrefsHelper.getChosenVehicleKilometer());

        ProfileViewModel profile = new ProfileViewModel(app);
        profile.getUserVehicles();
        VehicleResponseObject mine = await(profile.getUserVehiclesLiveData());
        assertEquals("43500", mine.data.get(0).getKilometer());
    }
}
