package app.address.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;
import app.databinding.DynamicDetailBinding3;
import com.fenrezo.pricing.R;
import com.google.android.gms.maps.model.LatLng;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.VendorDatabaseHandler;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import host.PlayServicesLocation;
import host.PlayServicesMap;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerRule;

/**
 * The vendor map from the end drawer, on the map of Play services' stand-in (host.PlayServicesMap):
 * vendors near the device's position come from location/get, are saved, drawn and filtered by
 * supplier type, and a marker opens the vendor's sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorMapTest {

    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void vendorsNearTheDeviceAreSavedDrawnFilteredByTypeAndOpenTheirSheet() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PlayServicesLocation.setDevicePosition(32.65, 51.66); // in Isfahan
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.settle();
        main.findViewById(R.id.mapFrame).performClick();
        ServerRule.settle();
        VendorMapFragment map = main.vendorFragment;
        assertNotNull("the map screen opens", map);
        PlayServicesMap.MapShadow shown = PlayServicesMap.shadowOf(map.googleMap);
        assertEquals("the camera goes to the device", new LatLng(32.65, 51.66), map.googleMap.getCameraPosition().target);

        // the my-location button asks for the vendors around the device: the nearest comes first
        map.mapBinding.cardView.performClick();
        ServerRule.until(() -> map.vendors.get(0).getName().equals("Isfahan service centre"));
        assertEquals("all three vendors of the data file are near enough at this zoom", 3, map.vendors.size());
        assertEquals(3, shown.markers().size());
        final List<VendorModel_Save> saved = new ArrayList<>();
        new VendorDatabaseHandler.getAllVendors(list -> saved.addAll(list)).execute();
        ServerRule.until(() -> saved.size() == 3);

        assertEquals("one box per supplier type", 3, map.mapBinding.rowLayout.getChildCount());
        CheckBox mechanic = (CheckBox) map.mapBinding.rowLayout.getChildAt(0);
        CheckBox carWash = (CheckBox) map.mapBinding.rowLayout.getChildAt(1);
        assertEquals("Mechanic", mechanic.getText().toString());
        mechanic.setChecked(false);
        assertEquals("a vendor that is also a car wash stays", 2, map.vendors.size());
        assertEquals(2, shown.markers().size());
        carWash.setChecked(false);
        assertEquals(1, map.vendors.size());
        assertEquals("Enghelab tyres", map.vendors.get(0).getName());
        mechanic.setChecked(true);
        assertEquals(3, shown.markers().size());

        shown.tapMarker(1); // the vendors shown again come after the one left
        ServerRule.settle(5);
        VendorBottomSheet sheet = main.vendorDialog;
        assertNotNull("a marker opens its vendor's sheet", sheet);
        assertEquals("Isfahan service centre", sheet.vendor.getName());
        assertEquals("its supplier types", "Mechanic, Car wash", sheet.binding.descText.getText().toString());
        assertEquals("Phone: 03132201234", ((DynamicDetailBinding3) sheet.binding).phoneText.getText().toString());

        main.onBackPressed(); // the sheet, then the map
        ServerRule.settle();
        main.onBackPressed();
        ServerRule.settle();
        assertFalse("back closes the map", map.isAdded());
    }
}
