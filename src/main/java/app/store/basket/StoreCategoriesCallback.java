/*
 * Takes the category list built from the store categories response and stores it in
 * StoreFragment.categories. If a category tap opened a loading dialog, it dismisses the dialog and
 * replays the waiting item through itemCallback.
 */
package app.store.basket;

import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import java.util.List;

public class StoreCategoriesCallback implements DynamicListCallback {
    public final StoreFragment outerFragment;

    public StoreCategoriesCallback(StoreFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onReceive(List<DynamicModel_Save> result) {
        outerFragment.categories = result;
        // When no dialog has been created, as on the first load requested from setupSearchView,
        // the list is only stored.
        if (outerFragment.loadingDialog != null) {
            outerFragment.loadingDialog.dismiss();
            if (outerFragment.pendingItem != null)
                outerFragment.itemCallback.onReceive(outerFragment.pendingItem);
        }
    }
}
