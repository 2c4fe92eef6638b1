/*
 * Shows one Persian-calendar month as a seven-column grid of days, with per-day factor, reminder
 * and kilometer lists. onViewCreated sizes the columns, counts the blank cells before day 1 and
 * the total cells, and builds the adapter. loadLogs has to run after that, because its three
 * database queries read calendar and monthOffset. Each query reports to its own receiver, which
 * stores its list and sets a loaded flag. Whichever result arrives last calls dispatchData, which
 * hands all three lists to the adapter and the callbacks; DaySelectedCallback later reads the same
 * lists when a day is tapped.
 */
package app.calendar;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.KilometerDatabaseHandler;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.IntCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.LogHistoryCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.TotalLogHistoryCallback;

import app.adapter.DayGridAdapter;
import app.base.SimpleBindingFragment;
import app.databinding.RecyclerTextBinding;
import app.util.AppUtils;

import java.util.Calendar;
import java.util.List;

public class DayCalendarFragment extends SimpleBindingFragment<RecyclerTextBinding>
{

    /**
     * Set by loadLogs and called from dispatchData and DaySelectedCallback with the selected day's
     * three lists.
     */
    public LogHistoryCallback logCallback;
    public TotalLogHistoryCallback totalCallback;
    public IntCallback dayCallback;

    /**
     * One flag per query; each receiver sets only its own, so dispatch happens once all three are
     * true.
     */
    public boolean factorsLoaded = false;
    public boolean remindersLoaded = false;
    public boolean kilometersLoaded = false;

    /**
     * Length of the shown month in days, also passed to every query as its range.
     */
    public int monthOffset;
    /**
     * startOffset is the number of blank cells before day 1; totalOffset is the grid's cell count
     * including them.
     */
    public int startOffset;
    public int totalOffset;
    public int columnWidth;

    public PersianCalendar calendar;
    public DayGridAdapter adapter;

    /**
     * Indexed by day of month minus one, filled by the receivers.
     */
    public List<List<FactorModel_Save>> factorsByDay;
    public List<List<ReminderModel_Save>> remindersByDay;
    public List<List<KilometerModel_Save>> kilometersByDay;

    public void loadLogs(IntCallback day, LogHistoryCallback logCallback, TotalLogHistoryCallback totalCallback) {

        this.logCallback = logCallback;
        this.totalCallback = totalCallback;
        this.dayCallback = day;

        // The three queries may finish in any order; the loaded flags make the last one trigger
        // dispatchData.
        new FactorDatabaseHandler.queryFactorDateOrderForMonth(
                calendar, monthOffset, new FactorsListReceiver(this))
                .execute();
        new ReminderDatabaseHandler.getAllVehicleSetReminders(
                calendar, monthOffset, new RemindersListReceiver(this))
                .execute();
        new KilometerDatabaseHandler.getAllKilometerDateOrder(
                calendar, monthOffset, new KilometersListReceiver(this))
                .execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // First day of the shown month
        final PersianCalendar temp = new PersianCalendar();
        temp.setPersianDate(calendar.persianYear, calendar.persianMonth, 1);

        // Screen width minus a 20 dp margin, split into seven columns: if the width is 1080 px and
        // the margin converts to 60 px, (1080-60)/7 = 145.71, truncated to 145.
        columnWidth = (int) ((displayMetrics.widthPixels - AppUtils.dpToPxFloat(20.0F))/7f);
        startOffset = getStartOffset(temp);
        monthOffset = AppUtils.getPersianMonthLength(calendar.persianMonth, calendar.persianYear);
        // A month that starts on Tuesday and has 31 days gives 3 + 31 = 34 cells.
        totalOffset = startOffset + monthOffset;

        adapter = new DayGridAdapter(columnWidth, calendar, totalOffset, startOffset, new DaySelectedCallback(this));

        DayGridLayoutManager dayGridLayoutManager = new DayGridLayoutManager(this, activity, 7, GridLayoutManager.VERTICAL, false);

        binding.itemList.setLayoutManager(dayGridLayoutManager);
        binding.itemList.setAdapter(adapter);

        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.day_frag;
    }

    // Called once factors, reminders and kilometers have all been loaded
    public static void dispatchData(DayCalendarFragment day) {

        // Cleared before dispatching so that a later loadLogs waits for all three new results
        // again.
        day.kilometersLoaded = false;
        day.remindersLoaded = false;
        day.factorsLoaded = false;

        DayGridAdapter adapter = day.adapter;
        adapter.factorsByDay = day.factorsByDay;
        adapter.remindersByDay = day.remindersByDay;
        adapter.kilometersByDay = day.kilometersByDay;
        adapter.notifyDataSetChanged();
        // Sends the whole month's lists before the selected day's lists.
        day.totalCallback.onReceive(day.factorsByDay, day.remindersByDay, day.kilometersByDay);
        // Reports the currently selected day, stored 1-based in calendar.persianDay, so day 1 reads index
        // 0.
        day.logCallback.onReceive(
                day.factorsByDay.get(day.calendar.persianDay-1),
                day.remindersByDay.get(day.calendar.persianDay-1),
                day.kilometersByDay.get(day.calendar.persianDay-1));
    }

    // Column of the month's first day in a week starting on Saturday
    private int getStartOffset(PersianCalendar temp) {
        switch (temp.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SATURDAY:   return 0;
            case Calendar.SUNDAY:   return 1;
            case Calendar.MONDAY:   return 2;
            case Calendar.TUESDAY:  return 3;
            case Calendar.WEDNESDAY: return 4;
            case Calendar.THURSDAY: return 5;
            case Calendar.FRIDAY:   return 6;
        }

        // Reached only for a day-of-week value outside the seven constants, which then lands in
        // the last column.
        return 6;
    }
}
