package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DayGridAdapter;

/**
 * The day calendar waits for its three loaders: the last one to finish hands the day lists to the
 * grid and reports the selected day, once per round.
 */
@RunWith(RobolectricTestRunner.class)
public class DayCalendarDispatchTest {

    private static <T> List<List<T>> days(int count) {
        List<List<T>> lists = new ArrayList<>();
        for (int i = 0; i < count; i++) lists.add(new ArrayList<>());
        return lists;
    }

    @Test
    public void lastLoaderDispatchesTheSelectedDayOncePerRound() {
        DayCalendarFragment fragment = new DayCalendarFragment();
        fragment.calendar = new PersianCalendar();
        fragment.calendar.persianDay = 2;
        fragment.adapter = new DayGridAdapter(10, fragment.calendar, 3, 0, null);
        int[] totals = {0};
        List<Object> selected = new ArrayList<>();
        fragment.totalCallback = (factors, reminders, kilometers) -> totals[0]++;
        fragment.logCallback = (factors, reminders, kilometers) -> {
            selected.add(factors);
            selected.add(reminders);
            selected.add(kilometers);
        };

        List<List<FactorModel_Save>> factors = days(3);
        List<List<ReminderModel_Save>> reminders = days(3);
        List<List<KilometerModel_Save>> kilometers = days(3);
        new FactorsListReceiver(fragment).onReceive(factors);
        new KilometersListReceiver(fragment).onReceive(kilometers);
        assertEquals(0, totals[0]);
        new RemindersListReceiver(fragment).onReceive(reminders);

        assertEquals(1, totals[0]);
        assertSame(factors, fragment.adapter.factorsByDay);
        assertSame(reminders, fragment.adapter.remindersByDay);
        assertSame(kilometers, fragment.adapter.kilometersByDay);
        // Day 2 of the month is index 1 of each day list.
        assertSame(factors.get(1), selected.get(0));
        assertSame(reminders.get(1), selected.get(1));
        assertSame(kilometers.get(1), selected.get(2));
        assertFalse(fragment.factorsLoaded || fragment.remindersLoaded || fragment.kilometersLoaded);

        // The next round dispatches again only when all three have arrived anew.
        new RemindersListReceiver(fragment).onReceive(reminders);
        new FactorsListReceiver(fragment).onReceive(factors);
        assertEquals(1, totals[0]);
        new KilometersListReceiver(fragment).onReceive(kilometers);
        assertEquals(2, totals[0]);
    }
}
