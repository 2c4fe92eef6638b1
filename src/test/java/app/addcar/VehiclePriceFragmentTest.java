package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.settle;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.activity.SplashActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VehiclePriceFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void priceListLoadsFromTheServerAndSearchesByName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        main.findViewById(R.id.buyCarFrame).performClick();
        settle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        assertTrue("the price list opens", shown instanceof VehiclePriceFragment);
        VehiclePriceFragment prices = (VehiclePriceFragment) shown;
        RecyclerView list = prices.binding8.itemList;
        assertNotNull("prices are saved and shown", list.getAdapter());
        assertTrue("more than one company", list.getAdapter().getItemCount() > 1);
        assertNotNull("the rows are laid out", list.getLayoutManager());

        prices.binding8.searchInput.setText("Ka");
        settle();
        assertEquals(View.VISIBLE, prices.binding8.resultList.getVisibility());
        assertEquals("two letters do not search", null, prices.binding8.resultList.getAdapter());

        prices.binding8.searchInput.setText("Kavir");
        settle();
        assertNotNull(prices.binding8.resultList.getAdapter());
        assertEquals(3, prices.binding8.resultList.getAdapter().getItemCount());

        prices.binding8.secondImage.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, prices.binding8.resultList.getVisibility());
    }
}
