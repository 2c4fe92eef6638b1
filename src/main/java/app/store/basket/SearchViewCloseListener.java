package app.store.basket;

import android.view.View;

import br.com.mauker.materialsearchview.MaterialSearchView;

/**
 * Hides the search results and the not-found text when the store search view is closed.
 */
public class SearchViewCloseListener implements MaterialSearchView.SearchViewListener {

    public final StoreFragment searchFragment;

    public SearchViewCloseListener(StoreFragment searchFragment) {

        this.searchFragment = searchFragment;
    }

    @Override
    public void onSearchViewOpened() {

    }

    @Override
    public void onSearchViewClosed() {
        // Both views are hidden together so no search result is left over the store after closing.
        searchFragment.binding32.searchRecycler.setVisibility(View.GONE);
        searchFragment.binding32.notFoundText.setVisibility(View.GONE);
    }
}
