/*
 * Receives a loaded category list, stores it on MainActivity, and reopens the vehicle fragment
 * with that list when a category id is already set.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import java.util.List;

public class DynamicListReceiver implements DynamicListCallback {
    public final MainActivity owner;

    public DynamicListReceiver(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override
    public void onReceive(List<DynamicModel_Save> list) {
        owner.categories = list;
        // The list is stored even when it is null or empty. The fragment opens only if categoryId
        // is non-null and the list has at least one entry.
        if (!(owner.categoryId == null || list == null || list.size() <= 0)) {
            MainActivity mainActivity = owner;
            mainActivity.openVehicleFragmentWithList(mainActivity.categoryTitle, true, mainActivity.categories, mainActivity.categoryId, false, true);
        }
    }
}
