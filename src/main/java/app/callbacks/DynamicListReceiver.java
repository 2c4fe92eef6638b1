package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import java.util.List;

public class DynamicListReceiver implements DynamicListCallback {
    public final MainActivity.DynamicItemsLoader owner;

    public DynamicListReceiver(MainActivity.DynamicItemsLoader mainActivity) {
        this.owner = mainActivity;
    }

    @Override
    public void onReceive(List<DynamicModel_Save> list) {
        // The list is stored even when it is null or empty; it is drawn only when a view exists
        // and the list has items.
        owner.activity.dynamicItems = list;
        if (!(owner.activity.dynamicView == null || list == null || list.size() <= 0)) {
            MainActivity mainActivity = owner.activity;
            mainActivity.showDynamicItems(mainActivity.dynamicSection, true, mainActivity.dynamicItems, mainActivity.dynamicView, false, true);
        }
    }
}
