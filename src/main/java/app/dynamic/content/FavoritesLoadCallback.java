/*
 * Reload callback for the favorites screen. It stores the received models on the fragment and
 * redraws them with the LIST_TDI layout, which displayPosts maps to a linear list. Unlike the
 * initial load, it does not touch the loader or the empty-state title.
 */
package app.dynamic.content;

import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import java.util.ArrayList;
import java.util.List;

public class FavoritesLoadCallback implements DynamicDetailListCallback {

    public final FavoritesFragment fragment;

    public FavoritesLoadCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> savedModels) {
        fragment.favoritePosts = new ArrayList<>();
        fragment.favoritePosts = savedModels;
        fragment.displayPosts(fragment.favoritePosts, "LIST_TDI");
    }
}
