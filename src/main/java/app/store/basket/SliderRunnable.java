package app.store.basket;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Auto-slider of the store page: every delay milliseconds it scrolls the slider to the item after
 * the one snapped into view, back to the first after the last, and posts itself again on the
 * fragment's handler.
 */
public class SliderRunnable implements Runnable {
    public final StoreFragment fragment;
    public final LinearLayoutManager layoutManager;
    public final SnapHelper snapHelper;
    public final RecyclerView recyclerView;
    public final int delay;

    public SliderRunnable(StoreFragment fragment, LinearLayoutManager layoutManager, SnapHelper snapHelper,
                          RecyclerView recyclerView, int delay) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.snapHelper = snapHelper;
        this.recyclerView = recyclerView;
        this.delay = delay;
    }

    @Override
    public void run() {
        View centerView = snapHelper.findSnapView(layoutManager);
        int count = layoutManager.getItemCount();
        if (centerView != null && count > 0) {
            int next = (layoutManager.getPosition(centerView) + 1) % count;
            recyclerView.smoothScrollToPosition(next);
        }
        if (fragment.handler != null && fragment.isAdded()) {
            fragment.handler.postDelayed(this, delay);
        }
    }
}
