/*
 * Tapping a search suggestion copies its text into the store search view as the query, with the
 * submit flag true so the search runs at once.
 */
package app.store.basket;

import android.view.View;

import br.com.mauker.materialsearchview.interfaces.OnItemClickListener;

public class SuggestionClickListener implements OnItemClickListener {

    public final StoreFragment parent;

    public SuggestionClickListener(StoreFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onItemClick(int position, View view) {
        String query = parent.binding32.searchView.getSuggestionAtPosition(position);
        parent.binding32.searchView.setQuery(query, true);
    }
}
