package app.dynamic.content;

import static app.dynamic.content.ContentSteps.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.AppServer;
import server.ServerRule;

/** A category's first page, read from the device while the server was down, goes on with the server's next page. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagingTest {

    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void scrollingAddsTheSecondPageBelowTheFirst() throws Exception {
        MainActivity main = ContentSteps.start();
        main.findViewById(R.id.channelFrame).performClick();
        idle();
        ServerRule.until(() -> main.filterSheetFragment.postAdapter != null);
        assertEquals("ten posts a page", 10, main.filterSheetFragment.postAdapter.getItemCount());
        main.onBackPressed();
        idle();

        int port = server.server.port();
        server.server.stop();
        main.findViewById(R.id.channelFrame).performClick();
        idle();
        DynamicFragment page = main.filterSheetFragment;
        ServerRule.until(() -> page.postAdapter != null && page.pagingListener != null);
        String first = page.postAdapter.items.get(0).getTitle();

        server.server = AppServer.start(port, new File(AppServer.DEFAULT_DATA));
        page.binding.itemsRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        page.binding.itemsRecycler.layout(0, 0, 1080, 300);
        page.binding.itemsRecycler.scrollBy(0, 3000);
        ServerRule.until(() -> page.pageNumber == 2 && page.postAdapter.getItemCount() > 10);
        assertEquals("the second page is added below the first", 11, page.postAdapter.getItemCount());
        assertEquals(first, page.postAdapter.items.get(0).getTitle());
    }
}
