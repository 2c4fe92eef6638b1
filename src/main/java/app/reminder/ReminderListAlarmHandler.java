/*
 * Receives a vehicle's reminder list through ReminderListCallback and passes each reminder, in
 * list order, to the owning VehicleReminderLoadTask to set up its alarms; a null or empty list
 * sets nothing.
 */
package app.reminder;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;

import java.util.List;

public class ReminderListAlarmHandler implements ReminderListCallback {
    public final VehicleReminderLoadTask parentTask;

    public ReminderListAlarmHandler(VehicleReminderLoadTask vehicleReminderLoadTask) {
        this.parentTask = vehicleReminderLoadTask;
    }

    @Override
    public void onReceive(List<ReminderModel_Save> list) {
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                parentTask.singleReminderActivationAlarmSetup(list.get(i));
            }
        }
    }

}
