/*
 * Handles a refreshed dynamic list. When the list has entries, it stores them on the activity,
 * clears isFirstLoad and rebuilds the dashboard grid, without any of the navigation done on the
 * first load. A null or empty list changes nothing.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import java.util.List;

public class MainDynamicRefreshCallback implements DynamicListCallback {
    public final MainActivity activityRef;

    public MainDynamicRefreshCallback(MainActivity activity) {
        activityRef = activity;
    }

    @Override
    public void onReceive(List<DynamicModel_Save> data) {
        if (data != null && data.size() > 0) {
            activityRef.isFirstLoad = false;
            activityRef.dynamicList = data;
            activityRef.setupDashboardGrid(data);
        }
    }
}
