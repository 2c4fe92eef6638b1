package app.store.basket;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback;

/**
 * Opens a product tapped in the store's search results in the product detail screen, the same way
 * a product loaded by id is opened.
 */
public class ProductClickListener implements DynamicDetailCallback {
    public final StoreFragment fragment;

    public ProductClickListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(DynamicDetailModel_Save model) {
        ((MainActivity) fragment.activity).openDynamicDetail(model, true);
    }
}
