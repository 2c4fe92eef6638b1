/*
 * Checks one vehicle's reminders against a new odometer reading and then stores the reading.
 * One-shot reminders fire once their remindKilometer is reached. Periodic ones fire when the
 * reading has passed a further interval counted from their start kilometer. After the loop, the
 * reading is written to the vehicle database and, for the chosen vehicle only, to preferences.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.KMActivity;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;

import app.prefs.PrefsHelper;
import app.util.StringUtils;

import java.util.List;

public class KilometerReminderCallback implements ReminderListCallback
{
    public final KMActivity activity;
    public final long kilometer;
    public final long previousKilometer;

    public KilometerReminderCallback(KMActivity activity, long kilometer, long previousKilometer)
    {
        this.activity = activity;
        this.kilometer = kilometer;
        this.previousKilometer = previousKilometer;
    }

    @Override
    public void onReceive(List<ReminderModel_Save> kilometerReminders)
    {
        if (kilometerReminders != null && kilometerReminders.size() > 0) {
            for (int i = 0; i < kilometerReminders.size(); i++) {
                // One-shot reminder: it fires when reading >= remindKilometer (for example 15000
                // >= 15000) and passes null rather than the reading.
                if (!kilometerReminders.get(i).getPeriodicKilometerEnable()) {
                    if (kilometerReminders.get(i).getRemindKilometer() <= kilometer) KMActivity.startReminderAlarm(activity, kilometerReminders, i, null);
                } else {
                    // A missing start kilometer is treated as 0 and written back into the reminder
                    // object.
                    if (kilometerReminders.get(i).getRemindStartKilometer() == null) kilometerReminders.get(i).setRemindStartKilometer(0L);
                    // Nothing fires before start + interval is reached, or when the interval is 0;
                    // the zero check also keeps the divisions below from dividing by zero.
                    if (kilometer >= kilometerReminders.get(i).getRemindStartKilometer() + kilometerReminders.get(i).getRemindKilometer() && kilometerReminders.get(i).getRemindKilometer() > 0) {
                        if (kilometer >= previousKilometer) {
                            // A jump of at least one full interval always fires (for example
                            // previous 10000, new 16000, interval 5000). Otherwise, if
                            // getKilometerDiff for the previous reading is not negative, it fires
                            // when getKilometerDiff divided by the interval, in integer division,
                            // is higher for the new reading than for the previous one. For a
                            // reading below the previous one, it fires when that quotient is at
                            // least 1.
                            if (kilometer - previousKilometer >= kilometerReminders.get(i).getRemindKilometer()) KMActivity.startReminderAlarm(activity, kilometerReminders, i, kilometer);
                            else if (StringUtils.getKilometerDiff(kilometerReminders.get(i), previousKilometer) >= 0)
                                if (StringUtils.getKilometerDiff(kilometerReminders.get(i), kilometer) / kilometerReminders.get(i).getRemindKilometer() > StringUtils.getKilometerDiff(kilometerReminders.get(i), previousKilometer) / kilometerReminders.get(i).getRemindKilometer())
                                    KMActivity.startReminderAlarm(activity, kilometerReminders, i, kilometer);
                        } else if (StringUtils.getKilometerDiff(kilometerReminders.get(i), kilometer) / kilometerReminders.get(i).getRemindKilometer() >= 1) KMActivity.startReminderAlarm(activity, kilometerReminders, i, kilometer);
                    }
                }
            }
        }
        // Runs whether or not any reminder fired, and also for a null or empty list.
        new VehicleDatabaseHandler.updateVehicleKilometer(String.valueOf(kilometer), activity.vehicle.getUuid()).execute();
        // Keeps the cached chosen-vehicle kilometer in preferences in step with the database, but
        // only for that vehicle.
        if (activity.vehicle.getUuid().equals(PrefsHelper.getChosenVehicleUuid())) PrefsHelper.setChosenVehicleKilometer(kilometer);
    }
}
