/*
 * Checks the kilometer-based reminders of one vehicle against a new odometer value, schedules
 * alarms for those that came due, then stores the new kilometer. A fixed reminder fires once the
 * new value reaches its target. A periodic one fires when the new value crosses into a later
 * period than the previous value did. After the loop the vehicle row is updated in the database,
 * and the chosen-vehicle preference is updated as well when this vehicle is the chosen one.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;

import app.prefs.PrefsHelper;

import java.util.List;

public class KilometerReminderCallback2 implements ReminderListCallback {
    public final MainActivity activity;
    public final long kilometer;
    public final VehicleModel_Save vehicle;
    /**
     * Kilometer the vehicle had before this update; it is compared with kilometer to tell which
     * periods were already passed.
     */
    public final long savedKilometer;

    public KilometerReminderCallback2(MainActivity activity, long kilometer, VehicleModel_Save vehicle, long kilometer1) {
        this.activity = activity;
        this.kilometer = kilometer;
        this.vehicle = vehicle;
        this.savedKilometer = kilometer1;
    }

    @Override
    public void onReceive(List<ReminderModel_Save> reminderModelSaves) {

        if (reminderModelSaves != null && reminderModelSaves.size() > 0) {

            for (int j = 0; j < reminderModelSaves.size(); j++) {
                // A non-periodic reminder fires whenever its remind kilometer is at or below the
                // new value, and no kilometer is passed to the scheduler.
                if (!reminderModelSaves.get(j).getPeriodicKilometerEnable()) {
                    if (reminderModelSaves.get(j).getRemindKilometer() <= kilometer) {
                        MainActivity.scheduleReminderAlarm(activity, reminderModelSaves, j, vehicle, null);
                    }
                } else {
                    // A missing start is taken as 0 and written back into the model, so the
                    // arithmetic below can unbox it.
                    if (reminderModelSaves.get(j).getRemindStartKilometer() == null) {
                        reminderModelSaves.get(j).setRemindStartKilometer(0L);
                    }
                    if (kilometer >= reminderModelSaves.get(j).getRemindStartKilometer() + (reminderModelSaves.get(j).getRemindKilometer())) {
                        // Keeps the divisions below from dividing by a zero period.
                        if (reminderModelSaves.get(j).getRemindKilometer() > 0L) {
                            if (kilometer >= savedKilometer) {
                                // If the vehicle moved a whole period or more since the saved
                                // value, at least one boundary was crossed.
                                if (kilometer - savedKilometer >= reminderModelSaves.get(j).getRemindKilometer()) {
                                    MainActivity.scheduleReminderAlarm(activity, reminderModelSaves, j, vehicle, kilometer);
                                } else {
                                    // Otherwise the period indexes are compared. With start 1000,
                                    // period 5000, saved 5800 and new 6200, the indexes are 1 vs
                                    // 0, so the alarm is scheduled. With saved 6100 they are 1 vs
                                    // 1, and no alarm is scheduled.
                                    if (savedKilometer - reminderModelSaves.get(j).getRemindStartKilometer() >= 0) {
                                        long period = (kilometer - reminderModelSaves.get(j).getRemindStartKilometer()) / reminderModelSaves.get(j).getRemindKilometer();
                                        long passedPeriod = (savedKilometer - reminderModelSaves.get(j).getRemindStartKilometer()) / reminderModelSaves.get(j).getRemindKilometer();
                                        if (period > passedPeriod) {
                                            MainActivity.scheduleReminderAlarm(activity, reminderModelSaves, j, vehicle, kilometer);
                                        }
                                    }
                                }
                            } else {
                                // When the new value is below the saved one, the alarm is
                                // scheduled if at least one full period lies past the start.
                                long period = (kilometer - reminderModelSaves.get(j).getRemindStartKilometer()) / reminderModelSaves.get(j).getRemindKilometer();
                                if (period >= 1) {
                                    MainActivity.scheduleReminderAlarm(activity, reminderModelSaves, j, vehicle, kilometer);
                                }
                            }
                        }
                    }
                }
            }
        }


        // Runs whether or not any reminder matched, including for a null or empty list.
        new VehicleDatabaseHandler.updateVehicleKilometer(String.valueOf(kilometer), vehicle.getUuid()).execute();
        //--------if is the chosen car-----//
        if (vehicle.getUuid().equalsIgnoreCase(PrefsHelper.getChosenVehicleUuid())) {
            PrefsHelper.setChosenVehicleKilometer(kilometer);
        }
    }

}
