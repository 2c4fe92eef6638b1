/*
 * Starts a product search for the store fragment when the search view's query is submitted. Blank
 * or whitespace-only queries are ignored. A non-blank query is passed untrimmed to
 * setSearchProduct with 1 as the second argument.
 */
package app.store.basket;

import android.view.View;

import br.com.mauker.materialsearchview.MaterialSearchView;

/**
 * search query listener
 */
public class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    public final StoreFragment fragment;

    public SearchQueryListener(StoreFragment storeFragment) {
        fragment = storeFragment;
    }

    @Override
    // query submit
    public boolean onQueryTextSubmit(String query) {
        // A null query throws inside the try and the exception is only printed; submit still
        // returns true.
        try {
            if (!query.trim().isEmpty()) {
                // hide the previous results
                fragment.binding32.searchRecycler.setVisibility(View.GONE);

                // show wait
                fragment.binding32.searchView.setProgress(true);

                fragment.viewModel.setSearchProduct(query, 1);

                fragment.hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    // query change
    public boolean onQueryTextChange(String newText) {
        // Typing alone starts no search; only a submit does.
        return false;
    }
}
