package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/** The new-car price list is kept on the device and read from there without a connection. */
@RunWith(RobolectricTestRunner.class)
public class PriceListOfflineTest {

    @Rule public final ServerRule server = new ServerRule();

    private static VehiclePriceFragment openPrices(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.vehiclePriceFrame).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        VehiclePriceFragment prices = (VehiclePriceFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        ServerRule.until(100, () -> prices.binding8.itemList.getAdapter() != null);
        return prices;
    }

    @Test
    public void pricesReadOnlineAreShownOffline() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        VehiclePriceFragment online = openPrices(main);
        int companies = online.binding8.itemList.getAdapter().getItemCount();
        assertTrue(companies > 1);
        main.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VehiclePriceFragment offline = openPrices(main);
        assertNotSame(online, offline);
        assertEquals("the same companies, from the device", companies, offline.binding8.itemList.getAdapter().getItemCount());
    }
}
