package app.dynamic.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** The support tab: the support category's children from the server, then a child's posts. */
@RunWith(RobolectricTestRunner.class)
public class SupportPagesTest {

    private AppServer server;
    private final String vmName = System.getProperty("java.vm.name");

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppServer.URL_SETTING);
        System.setProperty("java.vm.name", vmName);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void supportTabListsCategoriesAndACategoryListsItsPosts() throws Exception {
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        main.findViewById(R.id.navigation_khodro).performClick();
        settle();
        DynamicFragment page = main.filterSheetFragment;
        assertNotNull("the support tab opens a content page", page);
        RecyclerView items = page.binding.itemsRecycler;
        assertNotNull(items.getAdapter());
        assertEquals("the support category's two children", 2, items.getAdapter().getItemCount());
        assertEquals(View.GONE, page.binding.placeholderView.getVisibility());

        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertNotNull("the child's posts are listed", page.postAdapter);
        assertEquals(2, page.postAdapter.getItemCount());
        assertEquals(2, page.mainAdapter.getItemCount());

        assertEquals("back returns to the categories", true, page.handleBackPressed());
        assertEquals(1, page.mainAdapter.getItemCount());
    }
}
