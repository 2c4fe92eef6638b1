package app.dynamic.content;

import static app.dynamic.content.ContentSteps.click;
import static app.dynamic.content.ContentSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerRule;

/** A category's first page of posts is kept, and shown from there when the server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class ContentOfflineTest {

    @Rule public final ServerRule server = new ServerRule();

    private static DynamicFragment openSupportQuestions(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.navigation_khodro).performClick();
        idle();
        DynamicFragment page = main.filterSheetFragment;
        ServerRule.until(() -> page.binding.itemsRecycler.getAdapter() != null && page.binding.itemsRecycler.getAdapter().getItemCount() == 2);
        click(page.binding.itemsRecycler, 0);
        ServerRule.until(() -> page.postAdapter != null);
        idle();
        return page;
    }

    @Test
    public void postsReadOnceAreShownWhenTheServerIsDown() throws Exception {
        MainActivity main = ContentSteps.start();
        DynamicFragment online = openSupportQuestions(main);
        assertEquals(2, online.postAdapter.getItemCount());
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();

        server.server.stop();
        DynamicFragment offline = openSupportQuestions(main);
        assertNotSame(online, offline);
        assertEquals("the kept first page", 2, offline.postAdapter.getItemCount());
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (com.velvelio.carfriend.database.model.DynamicDetailModel_Save post : offline.postAdapter.items) titles.add(post.getTitle());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Adding a second car", "Forgotten password")), titles);
    }
}
