package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.settle;

import android.Manifest;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.VehicleModel_Save;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsHelper;
import server.ServerRule;

/** The price pop-up of the user's vehicle card on the dashboard, from the prices kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class PricePopupTest {

    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void carPriceButtonShowsTheModelsPricesOnceThePriceListIsKept() throws Exception {
        server.logIn("09125556677");
        VehicleModel_Save car = server.addVehicle("Zagros Z5", "42000");
        PrefsHelper.setChosenVehicleId(car.getId());
        PrefsHelper.prefs.edit().putBoolean("keyFirstCategoryPost", false).apply(); // not the first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        PriceDetailFragment card = (PriceDetailFragment) main.pagerAdapter.instantiateItem(main.binding.viewPager, main.binding.viewPager.getCurrentItem());

        // no price kept on the device yet: a message, no pop-up
        card.vehicleBinding.carPriceButton.performClick();
        ServerRule.until(() -> ServerRule.lastToast() != null);
        assertEquals(main.getString(R.string.dailyPriceOfVehicleNotExistText), ServerRule.lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // the new-car price list keeps the prices; back on the dashboard the card's button shows them
        main.findViewById(R.id.vehiclePriceFrame).performClick();
        settle();
        main.onBackPressed();
        settle();
        card.vehicleBinding.carPriceButton.performClick();
        ServerRule.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("4,800,000,000 Toman", ((TextView) popup.getContentView().findViewById(R.id.feeCompany)).getText().toString());
        assertEquals("5,250,000,000 Toman", ((TextView) popup.getContentView().findViewById(R.id.feeBazaar)).getText().toString());
    }
}
