/*
 * Stores the month's reminder lists on the fragment and marks them loaded; when factors and
 * kilometers are already present, this result is the last and triggers dispatchData.
 */
package app.calendar;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.RemindersListCallback;

import java.util.List;

public class RemindersListReceiver implements RemindersListCallback
{
    public final DayCalendarFragment fragment;

    public RemindersListReceiver(DayCalendarFragment dayCalendarFragment) {

        fragment=dayCalendarFragment;
    }

    @Override
    public void onReceive(List<List<ReminderModel_Save>> reminders) {

        fragment.remindersByDay = reminders;
        fragment.remindersLoaded = true;

        if (fragment.factorsLoaded && fragment.kilometersLoaded) {
            DayCalendarFragment.dispatchData(fragment);
        }
    }
}
