/*
 * Keeps MainActivity's two-page indicator in step with a snapping horizontal list by reading the
 * snapped item whenever scrolling stops.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.activity.MainActivity;
import androidx.recyclerview.widget.SnapHelper;

public class PageIndicatorScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;
    public final SnapHelper pageSnapHelper;
    public final LinearLayoutManager layoutManager;

    public PageIndicatorScrollListener(MainActivity activity, SnapHelper pageSnapHelper, LinearLayoutManager layoutManager) {
        super();
        this.activity = activity;
        this.pageSnapHelper = pageSnapHelper;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        // 0 is the idle state, so the position is read only after the snap has settled.
        if (newState == 0) {
            View centerView = pageSnapHelper.findSnapView(layoutManager);
            int pos = 0;


            if (centerView != null) {

                pos = layoutManager.getPosition(centerView);
            }
            // Maps list position to indicator page: position 0 selects 1 and position 1 selects 0.
            // With no snapped view, pos stays 0, so the indicator shows 1.
            int pagePos = (pos + 1) % 2;

            activity.binding.pageIndicator.setSelection(pagePos);
        }
    }
}
