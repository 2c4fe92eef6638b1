/*
 * Stores the month's factor lists on the fragment and marks them loaded; if reminders and
 * kilometers have already arrived, this result is the last one and triggers dispatchData.
 */
package app.calendar;

import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsListCallback;

import java.util.List;

public class FactorsListReceiver implements FactorsListCallback
{
    public final DayCalendarFragment fragment;

    public FactorsListReceiver(DayCalendarFragment dayCalendarFragment) {

        fragment=dayCalendarFragment;
    }

    @Override
    public void onReceive(List<List<FactorModel_Save>> factors) {

        fragment.factorsByDay = factors;
        fragment.factorsLoaded = true;

        if (fragment.remindersLoaded && fragment.kilometersLoaded) {
            DayCalendarFragment.dispatchData(fragment);
        }
    }
}
