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
     * Called when the search view is backed out; the results grid and the not-found text must be
     * hidden along with it.
     */
    @Override
    public void onSearchBacked() {
        // close search results
        fragment.binding32.searchRecycler.setVisibility(View.GONE);

        // close the not-found text
        fragment.binding32.notFoundText.setVisibility(View.GONE);

        // hide search view
        fragment.binding32.searchView.closeSearch();
    }
}
