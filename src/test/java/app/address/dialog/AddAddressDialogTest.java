package app.address.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.idle;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.AddressViewModel;
import com.velvelio.carfriend.mvvm.viewModel.BuyBasketViewModel;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerRule;

/** The address jobs: the dialog adds and edits an address on the server, and a delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        server.logIn("09120000031");

        // the device's map services, which draw the marker icon, stand in for Play services here
        BitmapDescriptorFactory.zza((zze) Proxy.newProxyInstance(zze.class.getClassLoader(), new Class<?>[]{zze.class},
                (proxy, method, args) -> ObjectWrapper.wrap(args == null ? method.getName() : args[0])));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(20);
    }

    private List<AddressModel_Save> serverAddresses() throws InterruptedException {
        BuyBasketViewModel basket = new BuyBasketViewModel(RuntimeEnvironment.getApplication());
        basket.getAddresses();
        return await(basket.getAddressesLiveData()).data;
    }

    private AddAddressDialog openDialog(String mode, AddressModel_Save address) throws InterruptedException {
        main.showAddressDialog(mode, address);
        idle(20);
        AddAddressDialog dialog = (AddAddressDialog) main.getSupportFragmentManager().findFragmentByTag("addressDialog");
        assertNotNull("the address form opens", dialog);
        return dialog;
    }

    @Test
    public void addThenEditAnAddressFromTheDialog() throws Exception {
        AddAddressDialog dialog = openDialog("add", null);
        assertEquals("the provinces come from the server", 2, dialog.binding.provinceSpinner.getAdapter().getCount());
        dialog.binding.provinceSpinner.setSelection(1);
        idle(20);
        assertEquals("Kashan", dialog.binding.citySpinner.getAdapter().getItem(1));
        dialog.binding.citySpinner.setSelection(1);

        // the title is checked first: nothing is sent without it
        dialog.binding.addressEditText.setText("Street 1, No. 2");
        dialog.binding.addAddressButton.performClick();
        idle(20);
        assertNotNull(dialog.binding.addressTitleEditText.getError());
        assertTrue(serverAddresses().isEmpty());

        dialog.binding.addressTitleEditText.setText("Home");
        dialog.binding.postalCodeEditText.setText("1234567890");
        dialog.selectedLatLng = new LatLng(32.7, 51.6); // the point picked on the map
        dialog.binding.addAddressButton.performClick();
        idle(20);
        List<AddressModel_Save> saved = serverAddresses();
        assertEquals(1, saved.size());
        AddressModel_Save home = saved.get(0);
        assertEquals("Home", home.getTitle());
        assertEquals("Isfahan", home.getProvince());
        assertEquals("Kashan", home.getCity());
        assertEquals("1234567890", home.getPostal_code());

        AddAddressDialog edit = openDialog("edit", home);
        assertEquals("Home", edit.binding.addressTitleEditText.getText().toString());
        assertEquals("the stored city is chosen again", "Kashan", edit.binding.citySpinner.getSelectedItem());
        edit.selectedLatLng = new LatLng(home.getLatitude(), home.getLongitude()); // as the map sets it when ready
        edit.binding.addressTitleEditText.setText("Work");
        edit.binding.addAddressButton.performClick();
        idle(20);
        saved = serverAddresses();
        assertEquals(1, saved.size());
        assertEquals("Work", saved.get(0).getTitle());
        assertEquals(home.getId(), saved.get(0).getId());

        AddressViewModel addresses = new AddressViewModel(RuntimeEnvironment.getApplication());
        addresses.deleteAddress(home.getId());
        AddressResponseObject deleted = await(addresses.deleteAddressLiveData());
        assertEquals("success", deleted.status);
        assertTrue(serverAddresses().isEmpty());
    }
}
