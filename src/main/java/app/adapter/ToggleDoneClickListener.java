/*
 * Toggles a reminder row between done and not done, edits the reminder object in the adapter's
 * list in place, sets the row's status text, and saves with
 * ReminderDatabaseHandler.updateReminderAction, whose callback differs by path. Periodic reminders
 * are either time-based (weekly or monthly), whose last-done value is a millisecond timestamp, or
 * kilometer-based, whose last-done value is the chosen vehicle's kilometer from PrefsHelper. Only
 * a non-periodic reminder being marked done is saved with the "active" action; every other path
 * uses "doing".
 */
package app.adapter;

import android.view.View;

import app.prefs.PrefsHelper;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;

public class ToggleDoneClickListener implements View.OnClickListener {
  public final ReminderAdapter.ReminderViewHolder holder;
  public final int position;

  public ToggleDoneClickListener(
      ReminderAdapter.ReminderViewHolder viewHolder, int position) {
    this.holder = viewHolder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // Sent as the third argument of the unmarking save; it ends true only on periodic paths, while
    // the periodic mark-done saves pass a literal true.
    boolean needToReScheduleAlarm = false;

    if (holder.adapter
        .reminders
        .get(position)
        .getIs_done()) { // is_done -> not done

      // When the period had passed, a periodic reminder of any kind has its passed flag cleared
      // and last-done reset to 0; a non-periodic one only gets the not-done status text.
      if (holder.adapter.reminders.get(position).isPeriodPassed) {
        if (holder.adapter.reminders.get(position).getWeeklyPeriodicEnable()
            || holder.adapter.reminders.get(position).getMonthlyPeriodicEnable() || holder.adapter.reminders.get(position).getPeriodicKilometerEnable()) {

          needToReScheduleAlarm = true;

          holder.adapter.reminders.get(position).isPeriodPassed = false;
          holder.adapter.reminders.get(position).setPeriodicLastDone(0L);

          holder.binding.statusText.setText("انجام دوره");

        } else {

          holder.binding.statusText.setText("انجام نشده");
        }
      } else {

        // With the period not yet passed, periodic reminders are flagged as passed and stamped:
        // time-based ones with the current time in milliseconds, kilometer ones with the chosen
        // vehicle's kilometer.
        long mSeconds = System.currentTimeMillis();

        if (holder.adapter.reminders.get(position).getMonthlyPeriodicEnable()
            || holder.adapter.reminders.get(position).getWeeklyPeriodicEnable()) {

          needToReScheduleAlarm = true;

          holder.adapter.reminders.get(position).isPeriodPassed = true;
          holder.adapter.reminders.get(position).setPeriodicLastDone(mSeconds);
          holder.adapter.reminders.get(position).prePeriod = mSeconds;

        } else if (holder.adapter.reminders.get(position).getPeriodicKilometerEnable()) {

          needToReScheduleAlarm = true;

          holder.adapter.reminders.get(position).isPeriodPassed = true;
          Long prevLastKilometer =
              PrefsHelper.getChosenVehicleKilometer();
          holder.adapter.reminders.get(position).setPeriodicLastDone(prevLastKilometer);
          holder.adapter.reminders.get(position).prePeriod = prevLastKilometer;
          // The start kilometer moves to the current reading only when the distance since the
          // start is not a whole number of intervals: with start 10000 and interval 5000, 20000
          // keeps the start and 21200 moves it to 21200. A null interval skips the test.
          if (holder.adapter.reminders.get(position).getRemindKilometer() != null) {
            if ((prevLastKilometer
                        - holder.adapter.reminders.get(position).getRemindStartKilometer())
                    % holder.adapter.reminders.get(position).getRemindKilometer()
                != 0)
              holder.adapter.reminders.get(position).setRemindStartKilometer(prevLastKilometer);
          }
          holder.adapter.reminders.get(position).lastDoneText =
              "آخرین سرویس: " + prevLastKilometer + " کیلومتر";

          // The next due kilometer is interval plus reading, e.g. 5000 + 21200 = 26200, and both
          // display texts are rebuilt from these values.
          holder.adapter.reminders.get(position).lastPeriod =
              holder.adapter.reminders.get(position).getRemindKilometer() + prevLastKilometer;
          holder.adapter.reminders.get(position).lastPeriodText =
              "دوره بعدی: "
                  + holder.adapter.reminders.get(position).lastPeriod
                  + " کیلومتر";

        } else {

          holder.binding.statusText.setText("انجام نشده");

          // A non-periodic reminder that is still active has activateReminder called for this
          // position.
          if (holder.adapter.reminders.get(position).getIs_active()) {

            holder.activateReminder(position);
          }
        }
      }

      // All unmarking paths save with the "doing" action and ReminderDoneCallback2.
      new ReminderDatabaseHandler.updateReminderAction(
              holder.adapter.reminders.get(position),
              "doing",
              needToReScheduleAlarm,
              new ReminderDoneCallback2(holder, position))
          .execute();
    } else {

      // Marking done sets the status text and passed flag before the kind-specific work, so every
      // kind ends with isPeriodPassed true.
      holder.binding.statusText.setText("انجام شده");

      needToReScheduleAlarm = false;

      holder.adapter.reminders.get(position).isPeriodPassed = true;

      long mSeconds = System.currentTimeMillis();

      // Time-based reminders store the current time as last-done and prePeriod and are saved with
      // true and ReminderDoneCallback.
      if (holder.adapter.reminders.get(position).getMonthlyPeriodicEnable()
          || holder.adapter.reminders.get(position).getWeeklyPeriodicEnable()) {

        holder.adapter.reminders.get(position).isPeriodPassed = true;
        holder.adapter.reminders.get(position).setPeriodicLastDone(mSeconds);
        holder.adapter.reminders.get(position).prePeriod = mSeconds;

        new ReminderDatabaseHandler.updateReminderAction(
                holder.adapter.reminders.get(position),
                "doing",
                true,
                new ReminderDoneCallback(holder, position))
            .execute();

      } else if (holder.adapter.reminders.get(position).getPeriodicKilometerEnable()) {

        holder.adapter.reminders.get(position).isPeriodPassed = true;
        Long prevLastKilometer =
            PrefsHelper.getChosenVehicleKilometer();
        holder.adapter.reminders.get(position).setPeriodicLastDone(prevLastKilometer);
        holder.adapter.reminders.get(position).prePeriod = prevLastKilometer;
        // Same start-kilometer and next-period computation as in the unmarking path, followed by a
        // save with ReminderMarkDoneCallback.
        if (holder.adapter.reminders.get(position).getRemindKilometer() != null) {
          if ((prevLastKilometer
                      - holder.adapter.reminders.get(position).getRemindStartKilometer())
                  % holder.adapter.reminders.get(position).getRemindKilometer()
              != 0)
            holder.adapter.reminders.get(position).setRemindStartKilometer(prevLastKilometer);
        }
        holder.adapter.reminders.get(position).lastDoneText =
            "آخرین سرویس: " + prevLastKilometer + " کیلومتر";

        holder.adapter.reminders.get(position).lastPeriod =
            holder.adapter.reminders.get(position).getRemindKilometer() + prevLastKilometer;
        holder.adapter.reminders.get(position).lastPeriodText =
            "دوره بعدی: "
                + holder.adapter.reminders.get(position).lastPeriod
                + " کیلومتر";

        new ReminderDatabaseHandler.updateReminderAction(
                holder.adapter.reminders.get(position),
                "doing",
                true,
                new ReminderMarkDoneCallback(holder, position))
            .execute();

      } else {

        // A non-periodic reminder gets its active label and icon changed, the icon tinted grey_60,
        // and is saved with needToReScheduleAlarm, which is false here.
        holder.binding.activeText.setText("غیرفعال");
        holder.binding.activeIcon.setImageResource(R.drawable.ic_alarm_on_black_24dp);
        holder.binding.activeIcon.setColorFilter(
            holder
                .binding
                .getRoot()
                .getContext()
                .getResources()
                .getColor(R.color.grey_60));

        new ReminderDatabaseHandler.updateReminderAction(
                holder.adapter.reminders.get(position),
                "active",
                needToReScheduleAlarm,
                new ReminderActiveCallback(holder, position))
            .execute();
      }
    }
  }
}
