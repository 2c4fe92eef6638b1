package app.dynamic.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.settle;

import android.Manifest;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerRule;

/** The support tab: the support category's children from the server, then a child's posts. */
@RunWith(RobolectricTestRunner.class)
public class SupportPagesTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void supportTabListsCategoriesAndACategoryListsItsPosts() throws Exception {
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
        assertNotNull("the path is laid out", page.binding.pathRecycler.getLayoutManager());

        assertEquals("back returns to the categories", true, page.handleBackPressed());
        assertEquals(1, page.mainAdapter.getItemCount());
    }
}
