/*
 * Click handler that opens the store fragment's MaterialSearchView, passing false to openSearch,
 * and sets its progress state to false.
 */
package app.store.basket;

import android.view.View;

public class SearchOpenClickListener implements View.OnClickListener {

    public final StoreFragment storeFragment;

    public SearchOpenClickListener(StoreFragment storeFragment) {

        this.storeFragment = storeFragment;
    }

    @Override
    public void onClick(View view) {
        storeFragment.binding32.searchView.openSearch(false);
        storeFragment.binding32.searchView.setProgress(false);
    }
}
