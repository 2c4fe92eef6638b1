/*
 * Handles the loaded vehicle list for MainActivity. It stores the list, advances the kilometer of
 * vehicles that have a daily auto kilometer, and builds the vehicle pager. For each advanced
 * vehicle it loads kilometer reminders and hands them to KilometerReminderCallback2 with the new
 * and previous values. It then loads the passed reminders of the chosen vehicle and fills the
 * horizontal reminder list, adding a two-page snap and indicator when reminders exist. A null or
 * empty list collapses the binding instead.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleListCallback;

import app.adapter.VehicleAdapter;
import app.prefs.PrefsHelper;

import java.util.List;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

public class MainVehicleListCallback implements VehicleListCallback {
    public final MainActivity activity;

    public MainVehicleListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(List<VehicleModel_Save> vehicles) {
        // Requested on every receipt, before the list is checked.
        activity.viewModel.getUserVehicles();
        if (vehicles != null && vehicles.size() > 0) {
            activity.vehicles = vehicles;
            // Both fields point at the same list object, so the kilometer changes below are seen
            // through either one.
            activity.allVehicles = vehicles;

            // advance the kilometer of vehicles with a daily auto kilometer by the days passed since its date
            for (int i = 0; i < activity.vehicles.size(); i++) {
                // Needs a positive auto kilometer, a non-empty kilometer string and a base date,
                // because the string is parsed with Long.parseLong below.
                if (activity.vehicles.get(i).getAutoKm() != null && activity.vehicles.get(i).getAutoKm() > 0 && activity.vehicles.get(i).getKilometer() != null && !activity.vehicles.get(i).getKilometer().isEmpty() && activity.vehicles.get(i).getAutoKmDate() != null) {
                    // Acts only once more than a full day has passed since the auto kilometer
                    // date.
                    if (System.currentTimeMillis() > activity.vehicles.get(i).getAutoKmDate() + (24 * 60 * 60 * 1000)) {
                        long kmDateDifferenceInMillis = System.currentTimeMillis() - activity.vehicles.get(i).getAutoKmDate();
                        // Days are whole and truncated. For example, 50 hours gives 2 days, so
                        // with autoKm 30 and kilometer 1000 the new value is 1060.
                        long nDaysBetweenTwoDates = kmDateDifferenceInMillis / (1000 * 60 * 60 * 24);
                        long autoKmCorrected = Long.parseLong(activity.vehicles.get(i).getKilometer()) + ((activity.vehicles.get(i).getAutoKm() * nDaysBetweenTwoDates));
                        activity.vehicles.get(i).setKilometer(String.valueOf(autoKmCorrected));
                        // The previous kilometer handed on is the new value minus the amount just
                        // added, i.e. the value before this correction.
                        new ReminderDatabaseHandler.getKilometerReminder(activity.vehicles.get(i).getUuid(), new KilometerReminderCallback2(activity, autoKmCorrected, activity.vehicles.get(i), autoKmCorrected - activity.vehicles.get(i).getAutoKm() * nDaysBetweenTwoDates)).execute();
                    }
                }
            }

            activity.setupVehiclePager();
            new ReminderDatabaseHandler.getAllVehiclePassedReminders(PrefsHelper.getChosenVehicleUuid(), new ReminderListCallback() {
                @Override
                public void onReceive(List<ReminderModel_Save> remindersList) {

                    activity.reminders = remindersList;

                    // Uses the pager's current item as the vehicle index; setupVehiclePager ran
                    // just before, so the pager holds the vehicles.
                    VehicleAdapter vehicleAdapter = new VehicleAdapter(activity.vehicles.get(activity.binding.viewPager.getCurrentItem()), activity.reminders);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true);
                    activity.binding.thirdList.setLayoutManager(layoutManager);

                    activity.binding.thirdList.setAdapter(vehicleAdapter);
                    if (activity.reminders != null && activity.reminders.size() > 0) {

                        // The old fling handler and scroll listeners are cleared first, since
                        // attaching a PagerSnapHelper fails when an OnFlingListener is already
                        // set.
                        activity.binding.thirdList.setOnFlingListener(null);
                        activity.binding.thirdList.clearOnScrollListeners();
                        SnapHelper pageSnapHelper = new PagerSnapHelper();
                        pageSnapHelper.attachToRecyclerView(activity.binding.thirdList);

                        activity.binding.pageIndicator.setVisibility(View.VISIBLE);
                        // The indicator has two pages and starts on index 1.
                        // PageIndicatorScrollListener updates it after each scroll.
                        activity.binding.pageIndicator.setCount(2);
                        activity.binding.pageIndicator.setSelection(1);
                        activity.binding.thirdList.addOnScrollListener(new PageIndicatorScrollListener(activity, pageSnapHelper, layoutManager));
                    } else {
                        activity.binding.thirdList.clearOnScrollListeners();
                    }
                }
            }).execute();
        } else {
            // With no vehicles, the pager setup and reminder loading are skipped.
            activity.binding.setExpanded(false);
            activity.binding.executePendingBindings();

        }
    }
}
