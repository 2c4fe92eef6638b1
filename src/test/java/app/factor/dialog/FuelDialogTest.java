package app.factor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.fenrezo.pricing.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefsHelper;
import server.ServerRule;

/**
 * The dashboard's fuel card: litres times the stored unit price, saved as an invoice of the
 * vehicle, which the invoice list then shows under its tag.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void tearDown() {
        ServerRule.forgetDatabase();
    }

    @Test
    public void litresTimesUnitPriceIsSavedAsAFuelInvoice() throws Exception {
        MainActivity main = openFuelDialog();
        FuelDialogFragment dialog = main.fuelDialog;
        assertNotNull(dialog);
        assertEquals("2,000", dialog.binding.priceCount.getText().toString());
        assertEquals("20,000", dialog.binding.priceEt.getText().toString());

        dialog.binding.litreCount.setText("15");
        assertEquals("30,000", dialog.binding.priceEt.getText().toString());
        dialog.binding.priceEt.setText("40000");
        assertEquals("20.0", dialog.binding.litreCount.getText().toString());

        dialog.binding.enterBtn.performClick();
        for (int i = 0; i < 200 && !dialog.isRemoving() && dialog.isAdded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<FactorModel_Save> saved = new ArrayList<>();
        FactorDatabaseHandler.getAllFactors read = new FactorDatabaseHandler.getAllFactors(true, null, null, saved::addAll);
        read.doInBackground();
        read.onPostExecute(null);
        assertEquals(1, saved.size());
        assertEquals(Long.valueOf(40000L), saved.get(0).getAmount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.petrolUUID), saved.get(0).getPost_id());

        // The end drawer's invoices entry lists the vehicle's invoices by tag.
        PrefsHelper.setChosenVehicleId(1);
        main.onClick(main.findViewById(R.id.factorFrame));
        FactorsFragment list = null;
        for (int i = 0; i < 100 && (list == null || !list.factorsLoaded || !list.customFactorsLoaded); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
            list = main.factorsFragment;
        }
        assertNotNull(list);
        assertEquals("فاکتورهای تفکیکی: (1 عنوان)", list.factorBinding.summaryText.getText().toString());
        assertEquals(1, list.factorAdapter.getItemCount());
    }

    @Test
    public void aPointAfterZeroLitresAndAUnitPriceBelowAThousandKeepTheTotalRight() throws Exception {
        MainActivity main = openFuelDialog();
        FuelDialogFragment dialog = main.fuelDialog;

        // a fraction typed into the litres field after it was reset to zero
        dialog.binding.litreCount.setText("0.");
        assertEquals("0", dialog.binding.priceEt.getText().toString());
        dialog.binding.litreCount.setText("20");
        assertEquals("40,000", dialog.binding.priceEt.getText().toString());

        // a unit price that needs no separator is used for the total
        dialog.binding.priceCount.setText("900");
        assertEquals("18,000", dialog.binding.priceEt.getText().toString());
        dialog.binding.litreCount.setText("10");
        assertEquals("9,000", dialog.binding.priceEt.getText().toString());
    }

    /** A logged-in user with one petrol car at 2,000 a litre opens the fuel dialog from the dashboard. */
    private static MainActivity openFuelDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.setChosenVehicleUuid("car1");
        PrefsHelper.prefs.edit().putLong("fuelPetrolPrice", 2000L).putString("current_vehicle_fuel_type", "petrol").commit();
        List<VehicleModel_Save> vehicles = new ArrayList<>();
        vehicles.add(new VehicleModel_Save());
        main.vehicles = vehicles;

        main.onClick(main.findViewById(R.id.addFuelFrame));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
