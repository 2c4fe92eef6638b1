/*
 * Reminder callback that ignores its reminder and cancels the notification identified by the
 * action's vehicleId tag and notifId through its notificationManager.
 */
package app.reminder;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindNotifActionClick;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class CancelAlarmCallback implements ReminderCallback
{
    public final RemindNotifActionClick action;

    public CancelAlarmCallback(final RemindNotifActionClick action) { this.action = action; }

    @Override
    public void onReceive(final ReminderModel_Save reminder)
    {
        action.notificationManager.cancel(action.vehicleId, action.notifId);
    }
}
