package app.address.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;
import com.fenrezo.pricing.R;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.VendorDatabaseHandler;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/**
 * The vendor map from the end drawer: vendors from location/get are saved, drawn and filtered by
 * supplier type, and a marker opens the vendor's sheet. Google's map host does not run here, so
 * the test hands the fragment a GoogleMap whose delegate only records the markers it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorMapTest {

    @Rule public final ServerRule server = new ServerRule();

    private final List<zzt> markers = new ArrayList<>();
    private Object markerClickListener;

    /** A stand-in for the map host's interfaces: records markers and their tags, answers the rest with defaults. */
    private Object host(Class<?> type) {
        final IObjectWrapper[] tag = new IObjectWrapper[1];
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (method.getName().equals("clear")) markers.clear();
            if (method.getName().equals("setOnMarkerClickListener")) markerClickListener = args[0];
            if (args != null && args.length == 1 && args[0] instanceof IObjectWrapper && r == void.class) tag[0] = (IObjectWrapper) args[0];
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (r == IObjectWrapper.class && tag[0] != null) return tag[0];
            if (r == zzt.class) {
                zzt marker = (zzt) host(zzt.class);
                markers.add(marker);
                return marker;
            }
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r.isInterface()) return host(r);
            return null;
        });
    }

    private void clickMarker(zzt marker) throws Exception {
        for (Method m : markerClickListener.getClass().getMethods()) {
            m.setAccessible(true);
            if (m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == zzt.class) m.invoke(markerClickListener, marker);
        }
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerRule.until(() -> true);
    }

    @Test
    public void vendorsAreSavedDrawnFilteredByTypeAndOpenTheirSheet() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.mapFrame).performClick();
        idle();
        VendorMapFragment map = main.vendorMapFragment;
        assertNotNull("the map screen opens", map);
        assertNotNull(map.mapBinding);

        BitmapDescriptorFactory.zza((zze) host(zze.class));
        map.onMapReady(new GoogleMap((IGoogleMapDelegate) host(IGoogleMapDelegate.class)));
        ServerRule.until(() -> map.vendors != null);
        assertEquals("all three vendors of the data file are near enough at this zoom", 3, map.vendors.size());
        assertEquals(3, markers.size());
        final List<VendorModel_Save> saved = new ArrayList<>();
        new VendorDatabaseHandler.getAllVendors(list -> saved.addAll(list)).execute();
        ServerRule.until(() -> saved.size() == 3);

        assertEquals("one box per supplier type", 3, map.mapBinding.rowLayout.getChildCount());
        CheckBox mechanic = (CheckBox) map.mapBinding.rowLayout.getChildAt(0);
        CheckBox carWash = (CheckBox) map.mapBinding.rowLayout.getChildAt(1);
        assertEquals("Mechanic", mechanic.getText().toString());
        mechanic.setChecked(false);
        assertEquals("a vendor that is also a car wash stays", 2, map.vendors.size());
        assertEquals(2, markers.size());
        carWash.setChecked(false);
        assertEquals(1, map.vendors.size());
        assertEquals("Enghelab tyres", map.vendors.get(0).getName());
        mechanic.setChecked(true);
        assertEquals(3, map.vendors.size());

        zzt marker = markers.get(2);
        clickMarker(marker);
        idle();
        VendorBottomSheet sheet = main.vendorDialog;
        assertNotNull("a marker opens its vendor's sheet", sheet);
        assertEquals("Isfahan service centre", sheet.vendor.getName());
        assertEquals("its supplier types", "Mechanic, Car wash", sheet.binding.descText.getText().toString());
    }
}
