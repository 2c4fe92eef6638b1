package app.dynamic.content;

import static app.dynamic.content.ContentSteps.idle;
import static app.dynamic.content.ContentSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ImageView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerRule;

/** A post's voice clip opens the player on the clip that the server serves. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {

    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void voiceClipOpensThePlayer() throws Exception {
        MainActivity main = ContentSteps.start();
        main.findViewById(R.id.studyFrame).performClick();
        idle();
        DynamicDetailFragment detail = open(main.filterSheetFragment, "Parking on a slope");
        assertEquals("a post without a view type has no download button", View.GONE, detail.binding.frameTwo.getVisibility());
        DynamicContentFragment clip = (DynamicContentFragment) detail.pagerAdapter.getItem(0);
        assertEquals(View.VISIBLE, clip.binding.frameOne.getVisibility());

        clip.binding.imageTwo.performClick();
        idle();
        VideoPlayerFragment player = main.detailFragment;
        assertNotNull("the clip opens the player", player);
        assertEquals(server.server.baseUrl() + "files/content/parking.wav", player.videoUrl);
        assertNotNull(player.player);
        assertSame(player.player, player.binding17.playerView.getPlayer());
        assertNotNull("its fullscreen toggle shows", ((ImageView) player.binding17.playerView.findViewById(R.id.fsBtn)).getDrawable());
    }
}
