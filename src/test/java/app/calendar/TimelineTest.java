package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.fenrezo.pricing.R;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;

import org.junit.After;
import server.ServerRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.adapter.DayGridAdapter;
import app.databinding.TimelineDayBinding;
import app.prefs.PrefsHelper;
import app.profile.ProfileFragment;

/**
 * The bottom history tab: the month's day calendar and the chosen day's invoices, kilometres and
 * reminders, and the timeline of the month.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetDatabase() {
        ServerRule.forgetDatabase();
    }

    private static void settle() throws InterruptedException {
        ServerRule.settle(30);
    }

    private static long today(int hour) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        return day.getTimeInMillis();
    }

    @Test
    public void historyTabShowsTheDaysInvoicesKilometresAndReminders() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // A guest is sent to the profile tab instead.
        main.findViewById(R.id.navigation_history).performClick();
        settle();
        assertNull(main.timelineFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof ProfileFragment);

        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.setChosenVehicleId(1);
        PrefsHelper.setChosenVehicleUuid("car1");

        Orm_Helper db = OpenHelperManager.getHelper(app, Orm_Helper.class);
        // Two invoices of today, one before and one after noon, must both fall on today.
        for (int hour : new int[]{10, 15}) {
            FactorModel_Save factor = new FactorModel_Save();
            factor.setId("Petrol_petrol_" + hour);
            factor.setVehicle_id("car1");
            factor.setTitle("Petrol");
            factor.setPost_id("petrol");
            factor.setAmount(1000L * hour);
            factor.setDate(today(hour));
            factor.setAddedTime(today(hour));
            db.getFactorDao().createOrUpdate(factor);
        }
        KilometerModel_Save km = new KilometerModel_Save();
        km.setId("km1");
        km.setKilometer(42000L);
        km.setVehicleUUID("car1");
        km.setDate(today(12));
        db.getKilometerDao().createOrUpdate(km);
        ReminderModel_Save reminder = new ReminderModel_Save();
        reminder.setId("car1_41D_custom");
        reminder.setVehicle_id("car1");
        reminder.setPost_id(41);
        reminder.setTitle("Tyres");
        reminder.setNotifType("remind");
        reminder.setRemindType("date");
        reminder.setRemindDate(today(13));
        db.getReminderDao().createOrUpdate(reminder);

        main.findViewById(R.id.navigation_history).performClick();
        settle();
        TimelineFragment timeline = main.timelineFragment;
        assertNotNull("the history tab shows the timeline", timeline);
        PersianCalendar now = new PersianCalendar();
        assertEquals(now.getPersianMonthName() + " " + now.persianYear, timeline.binding.monthText.getText().toString());
        // Today's work: two invoices, the kilometre entry and the reminder.
        assertEquals(4, timeline.binding.workRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, timeline.binding.emptyText.getVisibility());

        // Another day of the month, tapped in the grid, has nothing.
        DayCalendarFragment days = (DayCalendarFragment) timeline.pagerAdapter.instantiateItem(timeline.binding.pager, 0);
        // Today's cell marks its invoices, kilometres and reminders; the blank cells before day 1 mark nothing.
        TimelineDayBinding todayCell = ((DayGridAdapter.DayViewHolder) days.binding.itemList
                .findViewHolderForAdapterPosition(days.startOffset + now.persianDay - 1)).binding;
        assertEquals(View.VISIBLE, todayCell.actionIcon.getVisibility());
        assertEquals(View.VISIBLE, todayCell.statusIcon.getVisibility());
        assertEquals(View.VISIBLE, todayCell.alarmIcon.getVisibility());
        for (int blank = 0; blank < days.startOffset; blank++) {
            TimelineDayBinding cell = ((DayGridAdapter.BlankViewHolder) days.binding.itemList.findViewHolderForAdapterPosition(blank)).binding;
            assertEquals(View.GONE, cell.actionIcon.getVisibility());
            assertEquals(View.GONE, cell.statusIcon.getVisibility());
            assertEquals(View.GONE, cell.alarmIcon.getVisibility());
        }
        days.adapter.callback.onReceive(now.persianDay == 1 ? 2 : 1);
        settle();
        assertEquals(View.VISIBLE, timeline.binding.emptyText.getVisibility());

        // The timeline of the month: one day header and the four entries.
        timeline.binding.switchBtn.performClick();
        settle();
        assertEquals(5, timeline.binding.timelineRecycler.getAdapter().getItemCount());
        assertEquals("the day header and the four entries each show as a row", 5, timeline.binding.timelineRecycler.getChildCount());
        assertEquals(View.GONE, timeline.binding.emptyTimelineText.getVisibility());

        // Paging back, also after a move: each page holds the month that many months before this one.
        timeline.binding.rightArrow.performClick();
        settle();
        for (int page = 0; page < 30; page++) {
            int months = now.persianYear * 12 + now.persianMonth - page;
            PersianCalendar shown = ((DayCalendarFragment) timeline.pagerAdapter.getItem(page)).calendar;
            assertEquals("page " + page, months / 12 + "/" + months % 12, shown.persianYear + "/" + shown.persianMonth);
        }
    }
}
