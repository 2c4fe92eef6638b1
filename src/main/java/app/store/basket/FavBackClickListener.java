/*
 * Closes the favourites screen by handing the click to the activity's back handling.
 */
package app.store.basket;

import android.view.View;

public class FavBackClickListener implements View.OnClickListener {

    public final StoreFavFragment fragment;

    public FavBackClickListener(StoreFavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.onBackPressed();
    }
}
