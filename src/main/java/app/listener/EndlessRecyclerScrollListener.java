package app.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for paged lists: when the last visible row comes within a few rows of the end
 * of a list that has grown since the last request, it asks for the next page.
 */
public class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public int visibleThreshold = 3;
    public int previousTotal = 0;
    public boolean loading = false;

    public EndlessRecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || layoutManager == null) {
            return;
        }
        int total = layoutManager.getItemCount();
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= total) {
            loading = true;
            onLoadMore();
        }
    }

    /** Called once per page when the end of the list comes into view. */
    public void onLoadMore() {
    }
}
