package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.until;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import app.profile.ProfileFragment;
import app.util.AppUtils;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/** Adding a vehicle through the form that the dashboard opens, for a logged-in user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddCarFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void addVehicleFromTheDashboardStoresItAndShowsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09125550001");
        AppUtils.generateSecretKey(); // the splash makes the key that car pictures are encrypted with

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.firstAddVehicleBtn).performClick();
        until(50, () -> main.addVehicleFragment != null && main.addVehicleFragment.selectedCar != null);
        AddCarFragment form = main.addVehicleFragment;
        assertNotNull("the catalogue fills the model spinner", form.selectedCar);

        // an empty title is refused on the form
        form.binding5.actionButton.performClick();
        assertNotNull(form.binding5.noteInput.getError());
        assertNull(main.vehicles == null || main.vehicles.isEmpty() ? null : main.vehicles);

        form.binding5.noteInput.setText("Family car");
        form.binding5.searchInput.setText("42000");
        form.binding5.actionButton.performClick();
        until(50, () -> main.vehicles != null && !main.vehicles.isEmpty());
        assertEquals(1, main.vehicles.size());
        assertEquals("Family car", main.vehicles.get(0).getName());
        assertEquals("42000", main.vehicles.get(0).getKilometer());
        assertEquals(form.selectedCar.getUuid(), main.vehicles.get(0).getVehicleUUID());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("the dashboard card shows it", 1, main.binding39.viewPager.getAdapter().getCount());

        // the profile tab's header shows the car's picture, read from its encrypted file
        main.findViewById(R.id.navigation_profile).performClick();
        until(50, () -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof ProfileFragment
                && ((ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame)).profileBinding.closeImage.getDrawable() instanceof BitmapDrawable);

        ProfileViewModel profile = new ProfileViewModel((MainApp) RuntimeEnvironment.getApplication());
        profile.getUserVehicles();
        VehicleResponseObject mine = await(profile.getUserVehiclesLiveData());
        assertEquals(1, mine.data.size());
        VehicleModel_Save stored = mine.data.get(0);
        assertEquals("42000", stored.getKilometer());

        // a second car, added with the kilometre field left empty, takes one when edited
        main.showVehicleFragment("add", null);
        until(50, () -> main.addVehicleFragment != form && main.addVehicleFragment.selectedCar != null);
        main.addVehicleFragment.binding5.noteInput.setText("Work car");
        main.addVehicleFragment.binding5.actionButton.performClick();
        until(50, () -> main.vehicles.size() == 2);
        VehicleModel_Save work = main.vehicles.get(0);
        assertEquals("", work.getKilometer());
        AddCarFragment added = main.addVehicleFragment;
        main.showVehicleFragment("edit", work);
        until(50, () -> main.addVehicleFragment != added && main.addVehicleFragment.selectedCar != null);
        main.addVehicleFragment.binding5.searchInput.setText("43000");
        main.addVehicleFragment.binding5.actionButton.performClick();
        until(50, () -> "43000".equals(main.vehicles.get(0).getKilometer()));
        assertEquals(work.getUuid(), main.vehicles.get(0).getUuid());
    }
}
