/*
 * Stores the month's kilometer lists on the fragment and marks them loaded; if factors and
 * reminders have already arrived, this result completes the set and triggers dispatchData.
 */
package app.calendar;

import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.KilometersListCallback;

import java.util.List;

public class KilometersListReceiver implements KilometersListCallback
{
    public final DayCalendarFragment fragment;

    public KilometersListReceiver(DayCalendarFragment dayCalendarFragment) {

        fragment=dayCalendarFragment;
    }

    @Override
    public void onReceive(List<List<KilometerModel_Save>> kilometers) {

        fragment.kilometersByDay = kilometers;
        fragment.kilometersLoaded = true;

        if (fragment.factorsLoaded && fragment.remindersLoaded) {
            DayCalendarFragment.dispatchData(fragment);
        }
    }
}
