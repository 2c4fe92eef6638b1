/*
 * Reminder callback that does nothing: the constructor drops the action it receives, and onReceive
 * ignores the reminder.
 */
package app.reminder;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindNotifActionClick;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class EmptyReminderCallback implements ReminderCallback
{
    public EmptyReminderCallback(final RemindNotifActionClick action) { }

    @Override
    public void onReceive(final ReminderModel_Save reminder) { }
}
