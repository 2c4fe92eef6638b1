package app.dynamic.content;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.velvelio.carfriend.activity.MainActivity;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/** Steps the content-page tests share: start the main screen, let a second pass, tap a row, open a post by its title. */
final class ContentSteps {

    private ContentSteps() {
    }

    static MainActivity start() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerRule.until(() -> true);
    }

    static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the post with this title in the page's list and returns the detail it opens. */
    static DynamicDetailFragment open(DynamicFragment page, String title) throws InterruptedException {
        ServerRule.until(() -> page.postAdapter != null);
        for (int i = 0; i < page.postAdapter.getItemCount(); i++)
            if (page.postAdapter.items.get(i).getTitle().equals(title)) click(page.binding.itemsRecycler, i);
        ServerRule.until(() -> page.detailFragment != null && page.detailFragment.binding != null);
        idle();
        return page.detailFragment;
    }
}
