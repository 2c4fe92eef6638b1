/*
 * Handles a tapped 1-based day: stores it in the fragment's calendar, refreshes the month heading
 * and grid, then forwards the day and its three lists.
 */
package app.calendar;

import com.velvelio.carfriend.mvvm.viewModel.callback.IntCallback;

public class DaySelectedCallback implements IntCallback {

    public final DayCalendarFragment fragment;

    public DaySelectedCallback(DayCalendarFragment dayCalendarFragment) {

        fragment=dayCalendarFragment;
    }

    @Override
    public void onReceive(Integer integer) {

        fragment.calendar.setPersianDay(integer);

        fragment.binding.emptyText.setText(fragment.calendar.getPersianMonthName() + "  " + fragment.calendar.persianYear);
        // The adapter was built with this same calendar object, so it redraws with the new day.
        fragment.adapter.notifyDataSetChanged();
        fragment.dayCallback.onReceive(integer);
        // Needs the receivers' lists already set; day 1 reads index 0.
        fragment.logCallback.onReceive(
                fragment.factorsByDay.get(integer-1),
                fragment.remindersByDay.get(integer-1),
                fragment.kilometersByDay.get(integer-1)
        );
    }
}
