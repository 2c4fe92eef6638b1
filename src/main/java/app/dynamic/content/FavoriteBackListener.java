/*
 * Handles the back button on the favorites screen by delegating to the host activity's
 * onBackPressed, so the activity decides what back does.
 */
package app.dynamic.content;

import android.view.View;

public class FavoriteBackListener implements View.OnClickListener {

    public final FavoritesFragment fragment;

    public FavoriteBackListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.onBackPressed();
    }
}
