/*
 * Keeps a slider's page indicator in step with the page that the snap helper settles on. Each
 * slider row gets its own listener, holding that row's snap helper, layout manager, indicator, the
 * full container list and the row's index, which it uses to read the item count. The observer
 * passed to the constructor is not stored.
 */
package app.store.basket;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreContainersModel;
import com.velvelio.carfriend.mvvm.network.apiModel.StorePageResponseObject;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.SnapHelper;

import java.util.List;

public class ContainerScrollListener extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    public final LinearLayoutManager layoutManager;
    public final PageIndicatorView pageIndicator;
    public final List containers;
    public final int index;

    public ContainerScrollListener(Observer<StorePageResponseObject> observer,
                                   SnapHelper snapHelper,
                                   LinearLayoutManager layoutManager,
                                   PageIndicatorView pageIndicator,
                                   List containers,
                                   int i) {
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
        this.pageIndicator = pageIndicator;
        this.containers = containers;
        this.index = i;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state updates the indicator, so it changes once per settled page and not
        // during a drag or fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View centerView = snapHelper.findSnapView(layoutManager);
            // With 4 items, adapter position 0 selects indicator 3 and position 3 selects
            // indicator 0.
            int pos = layoutManager.getPosition(centerView);
            // the slider is laid out in reverse, so the indicator counts from the end
            pageIndicator.setSelection(((StoreContainersModel) containers.get(index))
                    .getItems().size() - 1 - pos);
        }
    }
}
