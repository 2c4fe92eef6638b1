package app.address.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.until;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import com.fenrezo.pricing.R;
import com.google.android.gms.maps.model.LatLng;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import host.PlayServicesMap;
import server.ServerRule;

/** The parking pin on the dashboard card, on the map of Play services' stand-in (host.PlayServicesMap). */
@RunWith(RobolectricTestRunner.class)
public class CarPositionDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    private CarPositionDialog openDialog() throws InterruptedException {
        CarPositionDialog before = main.carPosDialog;
        main.findViewById(R.id.carPositionFrame).performClick();
        until(100, () -> main.carPosDialog != before && main.carPosDialog.isResumed() && main.carPosDialog.map != null);
        return main.carPosDialog;
    }

    private VehicleModel_Save stored(String uuid) throws Exception {
        return OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class).getVehicleDao().queryForId(uuid);
    }

    @Test
    public void carIsPinnedWithANoteSharedAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        server.logIn("09125550061");
        VehicleModel_Save car = server.addVehicle("Family car", "42000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(500, () -> main.vehicles != null && !main.vehicles.isEmpty() && main.binding39.viewPager.getAdapter() != null);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        // with location off, the user is asked to turn it on and no map opens
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main.findViewById(R.id.carPositionFrame).performClick();
        until(() -> true);
        assertNull(main.carPosDialog);
        assertTrue(main.optionsDialog.isShowing());
        main.optionsDialog.dismiss();

        // pinning the car where the map was tapped, with a note
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CarPositionDialog pin = openDialog();
        assertEquals(View.VISIBLE, pin.binding.root.getVisibility());
        PlayServicesMap.shadowOf(pin.map).moveAndTap(new LatLng(35.7219, 51.3347));
        until(() -> new LatLng(35.7219, 51.3347).equals(pin.selectedLatLng));
        pin.binding.inputText.setText("Level 2, row C");
        pin.binding.actionButton.performClick();
        until(100, () -> !pin.isAdded());
        assertEquals("پارک شده", main.binding39.titleText.getText().toString());
        until(() -> {
            try {
                return Boolean.TRUE.equals(stored(car.getUuid()).getPined());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        VehicleModel_Save pinned = stored(car.getUuid());
        assertEquals(35.7219, pinned.getPinedLat(), 1e-9);
        assertEquals(51.3347, pinned.getPinedLong(), 1e-9);
        assertEquals("Level 2, row C", pinned.getPinedText());

        // opened again, the pinned place is shown and shared with a map app, which gets a route to it
        CarPositionDialog shown = openDialog();
        assertEquals(View.GONE, shown.binding.root.getVisibility());
        assertEquals(View.VISIBLE, shown.binding.container.getVisibility());
        assertEquals("the map opens on the pin", new LatLng(35.7219, 51.3347), shown.map.getCameraPosition().target);
        assertEquals("Level 2, row C", PlayServicesMap.shadowOf(shown.map).markers().get(0).getTitle());
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "com.google.android.maps.MapsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.7219, 51.3347")), maps);
        shown.binding.secondaryButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent route = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("google.navigation:q=35.7219,51.3347", route.getDataString());
        assertEquals("com.google.android.apps.maps", route.getPackage());
        until(100, () -> !shown.isAdded());

        // clearing the pin
        CarPositionDialog clear = openDialog();
        clear.binding.primaryButton.performClick();
        until(100, () -> !clear.isAdded());
        assertEquals("پارک خودرو", main.binding39.titleText.getText().toString());
        until(() -> {
            try {
                return Boolean.FALSE.equals(stored(car.getUuid()).getPined());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertFalse(main.vehicles.get(0).getPined());
    }
}
