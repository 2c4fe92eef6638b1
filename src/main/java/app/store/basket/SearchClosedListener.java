package app.store.basket;

import android.view.View;

import br.com.mauker.materialsearchview.MaterialSearchView;

/**
 * search closed listener
 */
public class SearchClosedListener implements MaterialSearchView.OnSearchBackListener {
    public final StoreFragment fragment;

    public SearchClosedListener(StoreFragment storeFragment) {
        fragment = storeFragment;
    }

    /**
     * Called when the search view is backed out; the header and summary must be hidden along with
     * it.
     */
    @Override
    public void onSearchBacked() {
        // close search header
        fragment.binding32.searchHeader.setVisibility(View.GONE);

        // close search summary
        fragment.binding32.searchSummary.setVisibility(View.GONE);

        // hide search view
        fragment.binding32.searchView.closeSearch();
    }
}
