/*
 * Acts as the paging hook for the fragment's endless scroll. Each time the base listener asks for
 * more, it advances the fragment's shared pageNumber and requests that page from the store source
 * or the post source, depending on isStoreMode.
 */
package app.dynamic.content;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.EndlessRecyclerScrollListener;

public class DynamicScrollListener extends EndlessRecyclerScrollListener {

    public final DynamicFragment fragment;

    public DynamicScrollListener(DynamicFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the call asks for the next page. The append callback
        // later saves results under this same value.
        fragment.pageNumber++;
        if (fragment.isStoreMode)
            fragment.viewModel.getStoreCategoriesPost(fragment.selectedModel.getId(), fragment.pageNumber);
        else
            fragment.viewModel.getPostCategories(fragment.selectedModel.getId(), fragment.pageNumber);
    }

}
