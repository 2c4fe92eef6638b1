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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.fenrezo.pricing.R;
import com.google.android.gms.maps.model.LatLng;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.AddressViewModel;
import com.velvelio.carfriend.mvvm.viewModel.BuyBasketViewModel;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.AddressItemBinding;
import app.store.basket.BuyBasketFragment;
import host.PlayServicesMap;
import server.ServerRule;

/**
 * The address jobs: the dialog adds and edits an address on the server, with its point picked on the
 * map (Play services' stand-in, host.PlayServicesMap), and a delete removes it.
 */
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
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(20);
    }

    private List<AddressModel_Save> serverAddresses() throws InterruptedException {
        BuyBasketViewModel basket = new BuyBasketViewModel(RuntimeEnvironment.getApplication());
        basket.getAddresses();
        return await(basket.getAddressesLiveData()).data;
    }

    private AddAddressDialog openDialog(FragmentManager manager) throws InterruptedException {
        idle(20);
        AddAddressDialog dialog = (AddAddressDialog) manager.findFragmentByTag("addressDialog");
        assertNotNull("the address form opens", dialog);
        ServerRule.until(() -> dialog.map != null);
        return dialog;
    }

    @Test
    public void addThenEditAnAddressFromTheDialog() throws Exception {
        // added from the basket's address step, which then lists it, chosen
        main.findViewById(R.id.buyFab).performClick();
        idle(20);
        BuyBasketFragment basket = main.secondaryFragment;
        basket.binding3.headerCard.performClick();
        AddAddressDialog dialog = openDialog(basket.getChildFragmentManager());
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
        dialog.binding.chooseMapButton.performClick();
        PlayServicesMap.shadowOf(dialog.map).moveAndTap(new LatLng(32.7, 51.6));
        idle(20);
        dialog.binding.addAddressButton.performClick(); // closes the map
        dialog.binding.addAddressButton.performClick();
        idle(20);
        List<AddressModel_Save> saved = serverAddresses();
        assertEquals(1, saved.size());
        AddressModel_Save home = saved.get(0);
        assertEquals("Home", home.getTitle());
        assertEquals("Isfahan", home.getProvince());
        assertEquals("Kashan", home.getCity());
        assertEquals("1234567890", home.getPostal_code());
        assertEquals("the point tapped on the map", 32.7, home.getLatitude(), 1e-9);
        ServerRule.until(() -> basket.addressAdapter != null);
        assertEquals("Home", basket.addressAdapter.addresses.get(basket.addressAdapter.selectedPosition).getTitle());
        // the profile's address tab lists it too, a row laid out
        main.findViewById(R.id.navigation_profile).performClick();
        idle(20);
        AddressListFragment list = main.vehicleListFragment.addressFragment;
        ServerRule.until(() -> list.addressAdapter != null);
        idle(20);
        assertEquals(1, list.formViews.recycler.getChildCount());

        // the row's edit icon opens the form
        ((AddressItemBinding) DataBindingUtil.getBinding(list.formViews.recycler.getChildAt(0))).leftIcon.performClick();
        AddAddressDialog edit = openDialog(main.getSupportFragmentManager());
        assertEquals("Home", edit.binding.addressTitleEditText.getText().toString());
        assertEquals("the stored city is chosen again", "Kashan", edit.binding.citySpinner.getSelectedItem());
        assertEquals("the map shows the stored point", new LatLng(32.7, 51.6), edit.selectedLatLng);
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
