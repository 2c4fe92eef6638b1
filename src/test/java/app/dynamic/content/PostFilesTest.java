package app.dynamic.content;

import static app.dynamic.content.ContentSteps.idle;
import static app.dynamic.content.ContentSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerRule;

/** A post's files: downloaded through the server into the downloads folder and kept with the post; a picture opens the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PostFilesTest {

    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void postFilesAreDownloadedThroughTheServerAndTheImageOpensTheGallery() throws Exception {
        MainActivity main = ContentSteps.start();
        main.findViewById(R.id.studyFrame).performClick();
        idle();
        DynamicDetailFragment detail = open(main.filterSheetFragment, "Changing a wheel");
        assertEquals("one page per file", 2, detail.pagerAdapter.getCount());
        assertEquals(View.VISIBLE, detail.binding.frameTwo.getVisibility());

        detail.binding.viewPager.setCurrentItem(1);
        idle();
        assertTrue(detail.binding.frameTwo.isEnabled());
        detail.binding.frameTwo.performClick();
        ServerRule.until(100, () -> detail.detailModel.getFiles().get(1).getSaveFilePath() != null);
        File saved = new File(detail.detailModel.getFiles().get(1).getSaveFilePath());
        assertEquals("7002.txt", saved.getName());
        assertEquals(new String(Files.readAllBytes(new File("stubs/server/wheel-steps.txt").toPath())), new String(Files.readAllBytes(saved.toPath())));
        assertFalse("a saved file is not downloaded again", detail.binding.frameTwo.isEnabled());
        final List<DynamicDetailModel_Save> stored = new ArrayList<>();
        new DynamicDatabaseHandler.getCategoriesPost("education", stored::addAll).execute();
        ServerRule.until(100, () -> !stored.isEmpty());
        boolean pathStored = false;
        for (DynamicDetailModel_Save post : stored) pathStored |= post.getFilesSave().contains("7002.txt");
        assertTrue("the saved path is kept with the post", pathStored);

        detail.binding.viewPager.setCurrentItem(0);
        idle();
        DynamicContentFragment imagePage = (DynamicContentFragment) detail.pagerAdapter.getItem(0);
        assertEquals(View.VISIBLE, imagePage.binding.imageFour.getVisibility());
        imagePage.binding.imageFour.performClick();
        idle();
        assertNotNull("the picture opens the gallery", main.adsTab);
        assertEquals(2, main.adsTab.pagerAdapter.getCount());
        assertEquals(0, main.adsTab.binding.pager.getCurrentItem());
    }
}
