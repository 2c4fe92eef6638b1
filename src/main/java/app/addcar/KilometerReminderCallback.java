/*
 * Receives the chosen vehicle's kilometer reminders and fires those whose threshold the new
 * reading reaches, then stores the reading in the vehicle table and prefs and reports it through
 * the dialog's resultCallback. checkReminders builds it with the previous reading, so periodic
 * reminders fire only when a new interval boundary is crossed. The storing and reporting at the
 * end also run for a null or empty list.
 */
package app.addcar;

import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;

import app.prefs.PrefsHelper;

import java.util.List;

public class KilometerReminderCallback implements ReminderListCallback {

    public final KilometerDialog kilometerDialog;
    public final long previousKilometer;

    public KilometerReminderCallback(KilometerDialog kilometerDialog, long prevKM) {
        this.kilometerDialog = kilometerDialog;
        this.previousKilometer = prevKM;
    }

    @Override
    public void onReceive(List<ReminderModel_Save> reminderModels) {
        if (reminderModels != null && reminderModels.size() > 0) {
            for (int i = 0; i < reminderModels.size(); i++) {
                // One-shot reminders fire whenever the reading is at or above their target, e.g.
                // target 30000 and reading 30500.
                if (!reminderModels.get(i).getPeriodicKilometerEnable()) {
                    if (reminderModels.get(i).getRemindKilometer() <= kilometerDialog.kilometer) {
                        KilometerDialog.sendReminder(kilometerDialog, reminderModels, i, null);
                    }
                } else {
                    // A missing start is treated as 0 and written back into the model object.
                    if (reminderModels.get(i).getRemindStartKilometer() == null) {
                        reminderModels.get(i).setRemindStartKilometer(0L);
                    }

                    // Periodic reminders stay silent before the first boundary start+interval, and
                    // intervals of 0 or less are skipped.
                    if (kilometerDialog.kilometer >= reminderModels.get(i).getRemindStartKilometer() + reminderModels.get(i).getRemindKilometer() && reminderModels.get(i).getRemindKilometer() > 0) {
                        if (kilometerDialog.kilometer >= previousKilometer) {
                            // A jump of at least one full interval always fires.
                            if (kilometerDialog.kilometer - previousKilometer >= reminderModels.get(i).getRemindKilometer()) {
                                KilometerDialog.sendReminder(kilometerDialog, reminderModels, i, kilometerDialog.kilometer);
                            } else {
                                // A smaller jump fires only if it enters a new interval count:
                                // start 0, interval 5000, previous 9000 (count 1) and new 11000
                                // (count 2) fires, new 9800 (still 1) doesn't; a previous reading
                                // below the start never fires here.
                                long prevKmDiff = KilometerDialog.kilometersSince(reminderModels.get(i), previousKilometer) / reminderModels.get(i).getRemindKilometer();
                                long currentKmDiff = KilometerDialog.kilometersSince(reminderModels.get(i), kilometerDialog.kilometer) / reminderModels.get(i).getRemindKilometer();
                                if (KilometerDialog.kilometersSince(reminderModels.get(i), previousKilometer) >= 0) {
                                    if (currentKmDiff > prevKmDiff) {
                                        KilometerDialog.sendReminder(kilometerDialog, reminderModels, i, kilometerDialog.kilometer);
                                    }
                                }
                            }
                        } else {
                            // A reading lower than the previous one fires whenever it is at least
                            // one interval past the start, which the outer check already
                            // guarantees.
                            long currentKmDiff = KilometerDialog.kilometersSince(reminderModels.get(i), kilometerDialog.kilometer) / reminderModels.get(i).getRemindKilometer();
                            if (currentKmDiff >= 1) {
                                KilometerDialog.sendReminder(kilometerDialog, reminderModels, i, kilometerDialog.kilometer);
                            }
                        }
                    }
                }
            }
        }

        // Runs after the loop in every case, so the stored and reported reading is always the
        // dialog's current one.
        new VehicleDatabaseHandler.updateVehicleKilometer(String.valueOf(kilometerDialog.kilometer), PrefsHelper.getChosenVehicleUuid()).execute();
        PrefsHelper.setChosenVehicleKilometer(kilometerDialog.kilometer);
        kilometerDialog.resultCallback.onReceive(String.valueOf(kilometerDialog.kilometer));
    }
}
