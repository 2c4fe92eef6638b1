/*
 * Decides which of one vehicle's reminders should fire now that its kilometer reading changed from
 * previousKilometer to currentKilometer, and passes each one to
 * AddCarFragment.sendReminderBroadcast. A one-off reminder fires once its target kilometer is
 * reached. A periodic reminder needs the reading to pass its start plus one interval. It then
 * fires if the reading jumped by at least one interval, or if the quotient of
 * StringUtils.getKilometerDiff by the interval is larger at the new reading than at the old one.
 */
package app.addcar;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;

import app.util.StringUtils;

import java.util.List;

public class ReminderCheckCallback implements ReminderListCallback {

    public final AddCarFragment notifier;
    /**
     * The new reading; together with previousKilometer it decides whether periodic reminders fire.
     */
    public final long currentKilometer;
    public final String vehicleId;
    public final long previousKilometer;

    public ReminderCheckCallback(AddCarFragment notifier,
                                 long kilometer,
                                 String vehicleId,
                                 long previousKilometer) {
        this.notifier = notifier;
        this.currentKilometer = kilometer;
        this.vehicleId = vehicleId;
        this.previousKilometer = previousKilometer;

    }

    @Override
    public void onReceive(List<ReminderModel_Save> reminderModels) {
        // A null or empty list sends nothing.
        if (reminderModels != null && reminderModels.size() > 0) {
            for (int i = 0; i < reminderModels.size(); i++) {
                if (!reminderModels.get(i).getPeriodicKilometerEnable()) {
                    // Example: a remindKilometer of 20000 fires at a reading of 21000 but not at
                    // 19000; these reminders pass null as the last argument.
                    if (reminderModels.get(i).getRemindKilometer() <= currentKilometer) {
                        AddCarFragment.sendReminderBroadcast(notifier, reminderModels, i, vehicleId, null);
                    }
                } else {
                    // A missing start is written back as 0 on the model, so the list passed to
                    // sendReminderBroadcast carries it too.
                    if (reminderModels.get(i).getRemindStartKilometer() == null)
                        reminderModels.get(i).setRemindStartKilometer(0L);
                    // Example: with start 10000 and interval 5000, nothing happens below 15000.
                    if (currentKilometer >= reminderModels.get(i).getRemindStartKilometer() + reminderModels.get(i).getRemindKilometer()) {
                        // A zero or negative interval is skipped, which also keeps every divisor
                        // below non-zero.
                        if (reminderModels.get(i).getRemindKilometer() > 0) {
                            if (currentKilometer >= previousKilometer) {
                                // Example: start 0, interval 5000, previous 3000, current 9000;
                                // the jump of 6000 is at least 5000, so it fires with the current
                                // reading.
                                if (currentKilometer - previousKilometer >= reminderModels.get(i).getRemindKilometer()) {
                                    AddCarFragment.sendReminderBroadcast(notifier, reminderModels, i, vehicleId, currentKilometer);
                                } else {
                                    // A smaller jump fires only when the previous reading's diff
                                    // is not negative and its quotient by the interval is below
                                    // the current reading's.
                                    if (StringUtils.getKilometerDiff(reminderModels.get(i), previousKilometer) >= 0) {
                                        if ((StringUtils.getKilometerDiff(reminderModels.get(i), currentKilometer) / reminderModels.get(i).getRemindKilometer())
                                                > (StringUtils.getKilometerDiff(reminderModels.get(i), previousKilometer) / reminderModels.get(i).getRemindKilometer())) {
                                            AddCarFragment.sendReminderBroadcast(notifier, reminderModels, i, vehicleId, currentKilometer);
                                        }
                                    }
                                }
                            } else {
                                // Here the reading went down; it fires when the current diff is at
                                // least one interval.
                                if (StringUtils.getKilometerDiff(reminderModels.get(i), currentKilometer) / reminderModels.get(i).getRemindKilometer() >= 1)
                                    AddCarFragment.sendReminderBroadcast(notifier, reminderModels, i, vehicleId, currentKilometer);
                            }
                        }

                    }

                }
            }
        }
    }
}
