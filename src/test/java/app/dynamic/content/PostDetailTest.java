package app.dynamic.content;

import static app.dynamic.content.ContentSteps.click;
import static app.dynamic.content.ContentSteps.idle;
import static app.dynamic.content.ContentSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerRule;

/** A post opened from a content page: its text, the seen report, sharing, and the favourite marks that the favourites page lists. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void postShowsItsTextIsReportedSeenAndFavouritesAreListedOnTheFavouritesPage() throws Exception {
        MainActivity main = ContentSteps.start();
        main.findViewById(R.id.navigation_khodro).performClick();
        idle();
        DynamicFragment page = main.filterSheetFragment;
        ServerRule.until(() -> page.binding.itemsRecycler.getAdapter() != null && page.binding.itemsRecycler.getAdapter().getItemCount() == 2);
        click(page.binding.itemsRecycler, 0);
        DynamicDetailFragment detail = open(page, "Forgotten password");
        assertEquals("Forgotten password", detail.binding.subtitleText.getText().toString());
        assertEquals("Ask for a one-time code on the profile tab and log in with it.", detail.binding.titleText.getText().toString().trim());
        ServerRule.until(() -> detail.viewModel.addSeenLiveData().getValue() != null);
        assertEquals("the post is reported seen", 1007, (int) detail.viewModel.addSeenLiveData().getValue().data.get(0).getId());
        detail.binding.closeImage.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue("shared as text", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Forgotten password\nAsk for a one-time code"));

        // a post with a web address but no view type opens nothing
        DynamicDetailModel_Save webPost = new DynamicDetailModel_Save();
        webPost.setId(1008);
        webPost.setWebUrl("https://example.org/support");
        new DynamicDetailReceiver(page).onReceive(webPost);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue("the web view stays closed", page.binding.webView.getVisibility() != View.VISIBLE);

        assertNotNull("the favourite button shows", detail.binding.expandImage.getDrawable());
        detail.binding.expandImage.performClick();
        idle();
        // a second post marked: the favourites page lists both, a row each
        for (int i = 0; i < page.postAdapter.getItemCount(); i++)
            if (page.postAdapter.items.get(i).getTitle().equals("Adding a second car")) click(page.binding.itemsRecycler, i);
        ServerRule.until(() -> page.detailFragment != detail && page.detailFragment.binding != null);
        idle();
        page.detailFragment.binding.expandImage.performClick();
        idle();
        main.findViewById(R.id.favFrame).performClick();
        ServerRule.until(() -> main.favPostsFragment != null && main.favPostsFragment.adapter != null);
        FavoritesFragment favourites = main.favPostsFragment;
        assertEquals("the two marked posts are the favourites", 2, favourites.adapter.getItemCount());
        click(favourites.favBinding.recycler, 0);
        assertEquals("each favourite shows as a row", 2, favourites.favBinding.recycler.getChildCount());
        ServerRule.until(() -> favourites.detailFragment != null && favourites.detailFragment.binding != null);
        assertEquals("the last marked comes first", "Adding a second car", favourites.detailFragment.binding.subtitleText.getText().toString());
    }
}
