/*
 * Reminder callback that ignores the reminder it receives and only triggers the back press on the
 * fragment's host activity.
 */
package app.reminder;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class BackPressCallback implements ReminderCallback
{

    public final ReminderFragment fragment;

    public BackPressCallback(final ReminderFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final ReminderModel_Save reminder)
    {
        fragment.activity.onBackPressed();
    }
}
