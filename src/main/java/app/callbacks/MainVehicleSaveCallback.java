/*
 * Counts down the vehicle saves started by the activity. Each callback decrements
 * addedVehicleCount and appends the saved vehicle to the activity's list, creating the list if
 * needed. When the count reaches zero, it rebuilds the pager, updates the vehicle list fragment if
 * attached and dismisses the loading dialog. It then clears the first-action-after-update flag,
 * selects the vehicle from this last callback and shows a toast.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

import app.util2.ToastUtils;
import app.prefs.PrefsHelper;

import java.util.ArrayList;

public class MainVehicleSaveCallback implements VehicleCallback {
    public final MainActivity activityRef;

    public MainVehicleSaveCallback(MainActivity activity) {
        activityRef = activity;
    }

    @Override
    public void onReceive(VehicleModel_Save data) {
        // The count is decremented even when data is null, so a failed save still counts toward
        // zero. For example, with three saves, the third callback runs the final steps.
        activityRef.addedVehicleCount--;
        if (data != null) {
            activityRef.binding.setExpanded(true);
            if (activityRef.vehicles != null) {
                activityRef.vehicles.add(data);
            } else {
                activityRef.vehicles = new ArrayList<>();
                activityRef.vehicles.add(data);
            }
        }
        if (activityRef.addedVehicleCount == 0) {
            activityRef.setupVehiclePager();
            if (activityRef.vehicleListFragment != null && activityRef.vehicleListFragment.isAdded())
                activityRef.vehicleListFragment.setVehicleList(activityRef.vehicles);
            if (activityRef.loadingDialog2 != null)
                activityRef.loadingDialog2.dismiss();
            PrefsHelper.setFirstActionAfterUpdate(false);
            // The vehicle passed here is the one from the last callback, which is null if that
            // save returned nothing.
            activityRef.selectVehicle(data);
            ToastUtils.showToast("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648\u06cc\u0627\u0631 8 \u0628\u0647 9 \u0645\u0646\u062a\u0642\u0644 \u0634\u062f\u060c \u0644\u0637\u0641\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0633\u062a\u0647 \u0648 \u0645\u062c\u062f\u062f\u0627 \u0628\u0627\u0632 \u0646\u0645\u0627\u06cc\u06cc\u062f");
        }

    }
}
