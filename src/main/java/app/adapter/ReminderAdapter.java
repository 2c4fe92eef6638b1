/*
 * Shows car reminders in a RecyclerView, one data-bound row per ReminderModel_Save. bind first
 * sets the row's type label, its done state and its active state. It then hides every optional
 * view and reveals only those that the date branch or the kilometer branch needs, each of which
 * may overwrite the earlier icon, tint and status. Inactive rows are greyed last, and the click
 * listeners are attached at the end. activateReminder writes the active flag through
 * ReminderDatabaseHandler and, once the write returns, passes the reminder to the adapter's
 * ReminderCallback and refreshes the row. cancelAlarm cancels the broadcast alarms registered
 * under a reminder's id and under its negated id.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

import app.databinding.ReminderItemBinding;
import app.util.StringUtils;
import app.prefs.PrefsHelper;

import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter {

    /**
     * The constructor keeps this reference as given. Holders read it by position, and
     * activateReminder changes its elements in place.
     */
    public List<ReminderModel_Save> reminders;
    /**
     * Receives a reminder after it is reactivated. activateReminder calls it for every periodic
     * reminder, and for a one-shot reminder only when it is not done.
     */
    public ReminderCallback callback;

    public ReminderAdapter(List<ReminderModel_Save> reminders, ReminderCallback callback) {
        this.reminders = reminders;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ReminderItemBinding binding = ReminderItemBinding.inflate(layoutInflater, parent, false);
        return new ReminderViewHolder(binding);
    }

    public class ReminderViewHolder extends BaseViewHolder {

        // The adapter that made this holder; the row listeners reach the list through it.

        public final ReminderAdapter adapter = ReminderAdapter.this;

        public ReminderItemBinding binding;
        public Dialog dialog;

        public ReminderViewHolder(ReminderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The order of the steps matters because views are recycled and later steps overwrite
         * earlier ones. The optional views are reset, then each branch sets its own state, then
         * the inactive override runs, and only then are the final listeners attached.
         */
        @Override
        public void bind(int position) {
            binding.titleText.setText(reminders.get(position).getTitle());
            //check is custom
            if (reminders.get(position).getId().contains("_custom")) {
                //check has period !
                if (reminders.get(position).getMonthlyPeriodicEnable() || reminders.get(position).getWeeklyPeriodicEnable()
                        || reminders.get(position).getPeriodicKilometerEnable()) {
                    // The id test and the three periodic flags pick one of four type labels. For
                    // example, an id containing "_custom" with weekly repetition on gets the first
                    // label.
                    binding.typeText.setText("سفارشی (دوره ای)");
                } else {
                    binding.typeText.setText("سفارشی (غیر دوره ای)");
                }
            } else {
                if (reminders.get(position).getMonthlyPeriodicEnable() || reminders.get(position).getWeeklyPeriodicEnable()
                        || reminders.get(position).getPeriodicKilometerEnable()) {
                    binding.typeText.setText("سیستمی (دوره ای)");
                } else {
                    binding.typeText.setText("سیستمی (غیر دوره ای)");
                }
            }

            //check done state
            if (reminders.get(position).getIs_done()) {
                // This is the first guess at the done state. The date and kilometer branches below
                // replace the status text, the icon and the tint for most reminders.
                binding.statusText.setText("انجام شده");
                binding.alarmIcon.setImageResource(R.drawable.ic_alarm_on_black_24dp);
                StringUtils.setImageTint(binding.getRoot(), R.color.material_green_700, binding.alarmIcon);
            } else {
                binding.statusText.setText("انجام نشده");
                binding.alarmIcon.setImageResource(R.drawable.ic_alarm_black_24dp);
                StringUtils.setImageTint(binding.getRoot(), R.color.material_blue_600, binding.alarmIcon);
            }
            //activation
            if(reminders.get(position).getIs_active()){
                // Only active rows are re-enabled here. Inactive rows are disabled and relabelled
                // by the block near the end of bind, which also covers a holder recycled from an
                // active row.
                binding.activateButton.setEnabled(true);
                binding.activateButton.setAlpha(1f);
                binding.toggleButton.setText("فعال");
            }
            else{
                // The off icon set here is replaced whenever a later branch sets an icon, and the
                // final inactive block then tints that icon grey.
                binding.alarmIcon.setImageResource(R.drawable.ic_alarm_off_black_24dp);
            }
            //hide visibility

            binding.periodText.setVisibility(View.GONE);
            // Every optional view starts hidden so that a recycled holder shows nothing from its
            // previous reminder. Each branch below reveals only what its reminder needs.
            binding.day0.setVisibility(View.GONE);
            binding.day1.setVisibility(View.GONE);
            binding.day2.setVisibility(View.GONE);
            binding.day3.setVisibility(View.GONE);
            binding.day4.setVisibility(View.GONE);
            binding.day5.setVisibility(View.GONE);
            binding.day6.setVisibility(View.GONE);
            binding.periodicLayout.setVisibility(View.GONE);
            binding.kilometerPeriodLayout.setVisibility(View.GONE);
            binding.monthlyText.setVisibility(View.GONE);
            binding.lastDoneText.setVisibility(View.GONE);
            binding.currentKmText.setVisibility(View.GONE);
            binding.periodText.setVisibility(View.GONE);

            // "date" and "multiple" share the date layout, and any other remindType takes the
            // kilometer branch. A null remindType throws here.
            if (reminders.get(position).getRemindType().equalsIgnoreCase("date") || reminders.get(position).getRemindType().equalsIgnoreCase("multiple")) {
                //show date layout, hide kilometer layout
                binding.dateLayout.setVisibility(View.VISIBLE);
                binding.kilometerLayout.setVisibility(View.GONE);
                //date
                PersianCalendar persianCalendar = new PersianCalendar();
                persianCalendar.setTimeInMillis(reminders.get(position).getRemindDate());
                // The +1 turns the zero-based persianMonth into the month that is displayed, so
                // persianMonth 0 shows as 1.
                String date = persianCalendar.persianYear + "/" + (persianCalendar.persianMonth + 1) + "/" + persianCalendar.persianDay;
                binding.dateText.setText(date);
                //time
                if (persianCalendar.get(persianCalendar.MINUTE) / 10 == 0) {
                    String time = persianCalendar.get(persianCalendar.HOUR_OF_DAY) + ":0" + persianCalendar.get(persianCalendar.MINUTE);
                    binding.timeText.setText(time);
                } else {
                    String time = persianCalendar.get(persianCalendar.HOUR_OF_DAY) + ":" + persianCalendar.get(persianCalendar.MINUTE);
                    binding.timeText.setText(time);
                }
                //weekly period
                if (reminders.get(position).getWeeklyPeriodicEnable()) {
                    binding.periodicLayout.setVisibility(View.VISIBLE);
                    String weeklyPeriodicDate = reminders.get(position).getWeeklyPeriodicDate();

                    // The string is a seven-character mask, and a '1' at index i shows day i. For
                    // example, "1010000" shows day0 and day2. A null mask, or one of any other
                    // length, shows no days.
                    if (weeklyPeriodicDate != null && weeklyPeriodicDate.length() == 7) {
                        if (weeklyPeriodicDate.charAt(0) == '1') {
                            binding.day0.setVisibility(View.VISIBLE);
                        }
                        if (weeklyPeriodicDate.charAt(1) == '1') {
                            binding.day1.setVisibility(View.VISIBLE);
                        }
                        if (weeklyPeriodicDate.charAt(2) == '1') {
                            binding.day2.setVisibility(View.VISIBLE);
                        }
                        if (weeklyPeriodicDate.charAt(3) == '1') {
                            binding.day3.setVisibility(View.VISIBLE);
                        }
                        if (weeklyPeriodicDate.charAt(4) == '1') {
                            binding.day4.setVisibility(View.VISIBLE);
                        }
                        if (weeklyPeriodicDate.charAt(5) == '1') {
                            binding.day5.setVisibility(View.VISIBLE);
                        }
                        if (weeklyPeriodicDate.charAt(6) == '1') {
                            binding.day6.setVisibility(View.VISIBLE);
                        }
                    }

                    //check done state
                    if (reminders.get(position).getIs_done()) {
                        binding.statusText.setText("انجام شده");
                        binding.alarmIcon.setImageResource(R.drawable.ic_alarm_on_black_24dp);
                        StringUtils.setImageTint(binding.getRoot(), R.color.material_green_700, binding.alarmIcon);
                    } else {
                        // A weekly reminder that is not done gets its own status text, different
                        // from the one set for a one-shot reminder.
                        binding.statusText.setText("انجام هفته");
                        binding.alarmIcon.setImageResource(R.drawable.ic_alarm_black_24dp);
                        StringUtils.setImageTint(binding.getRoot(), R.color.material_blue_600, binding.alarmIcon);
                    }

                    // lastDoneText is read directly from the field and must not be null, or
                    // isEmpty throws.
                    if (!reminders.get(position).lastDoneText.isEmpty()) {
                        binding.lastDoneText.setVisibility(View.VISIBLE);
                        binding.lastDoneText.setText(reminders.get(position).lastDoneText);
                    }
                    binding.periodText.setVisibility(View.VISIBLE);
                    // The period text is made visible even when lastPeriodText is empty.
                    binding.periodText.setText(reminders.get(position).lastPeriodText);

                }
                //monthly period !
                else if (reminders.get(position).getMonthlyPeriodicEnable()) {
                    binding.periodicLayout.setVisibility(View.VISIBLE);
                    binding.monthlyText.setVisibility(View.VISIBLE);
                    // The monthly text is set only for a positive monthly period. Otherwise the
                    // now-visible view keeps the text it already held.
                    if (reminders.get(position).getMonthlyPeriodicTime() != null && reminders.get(position).getMonthlyPeriodicTime() > 0) {
                        binding.monthlyText.setText(reminders.get(position).monthlyText);
                    }
                    // An inactive monthly reminder skips this block, and the final inactive block
                    // greys it instead.
                    if (reminders.get(position).getIs_active()) {
                        // isPeriodPassed marks the current period as done, so the row shows the
                        // green "on" icon whatever the date.
                        if (reminders.get(position).isPeriodPassed) {
                            StringUtils.setImageTint(binding.getRoot(), R.color.material_green_700, binding.alarmIcon);
                            binding.alarmIcon.setImageResource(R.drawable.ic_alarm_on_black_24dp);
                            binding.statusText.setText("انجام شده");
                        } else {
                            // A remind time already in the past gets the thumbColor tint, and a
                            // future one gets blue.
                            if (System.currentTimeMillis() > reminders.get(position).getRemindDate()) {
                                //time passed
                                StringUtils.setImageTint(binding.getRoot(), R.color.thumbColor, binding.alarmIcon);
                            } else {
                                //before the time
                                StringUtils.setImageTint(binding.getRoot(), R.color.material_blue_600, binding.alarmIcon);
                            }
                            binding.statusText.setText("انجام دوره");
                            binding.alarmIcon.setImageResource(R.drawable.ic_alarm_black_24dp);
                        }

                        if (!reminders.get(position).lastDoneText.isEmpty()) {
                            binding.lastDoneText.setVisibility(View.VISIBLE);
                            binding.lastDoneText.setText(reminders.get(position).lastDoneText);
                        }
                        binding.periodText.setVisibility(View.VISIBLE);
                        binding.periodText.setText(reminders.get(position).lastPeriodText);
                    }
                } else {
                    // A one-shot date reminder has no period, so the period views stay hidden.
                    binding.periodText.setVisibility(View.GONE);
                    binding.periodicLayout.setVisibility(View.GONE);
                    //check done state
                    if (reminders.get(position).getIs_done()) {
                        // A done one-shot reminder is greyed and its activate button is disabled,
                        // since it has nothing left to fire.
                        StringUtils.setImageTint(binding.getRoot(), R.color.grey_60, binding.alarmIcon);
                        //disable activation button
                        binding.activateButton.setEnabled(false);
                        binding.activateButton.setAlpha(0.5f);
                        binding.alarmIcon.setImageResource(R.drawable.ic_alarm_on_black_24dp);
                        binding.statusText.setText("انجام شده");
                        if (reminders.get(position).getIs_active()) {
                            // A done one-shot reminder that is still active is turned off by
                            // clicking the toggle. The listener for this position is set first,
                            // because the other listeners are set near the end of bind.
                            binding.toggleButton.setOnClickListener(new ReminderToggleClickListener(ReminderViewHolder.this, position));
                            // performClick runs the listener synchronously, still inside bind,
                            // before the rest of this method executes.
                            binding.toggleButton.performClick();
                        }
                    } else {
                        //set not done !
                        binding.alarmIcon.setImageResource(R.drawable.ic_alarm_black_24dp);
                        binding.statusText.setText("انجام نشده");
                        // A reminder that is not done is tinted by time: thumbColor once the
                        // remind time has passed, blue before it.
                        if (System.currentTimeMillis() > reminders.get(position).getRemindDate()) {
                            //time passed
                            StringUtils.setImageTint(binding.getRoot(), R.color.thumbColor, binding.alarmIcon);
                        } else {
                            //before the time
                            StringUtils.setImageTint(binding.getRoot(), R.color.material_blue_600, binding.alarmIcon);
                        }

                    }
                }
            } else {
                //hide layout !
                binding.dateLayout.setVisibility(View.GONE);
                // Kilometer reminders hide both date views and show the kilometer layout instead.
                binding.periodicLayout.setVisibility(View.GONE);
                binding.kilometerLayout.setVisibility(View.VISIBLE);

                //set km
                long km = PrefsHelper.getChosenVehicleKilometer();

                // The km read from PrefsHelper just above is the chosen vehicle's current reading.
                // Both kilometer cases compare it with the reminder's values.
                if (reminders.get(position).getPeriodicKilometerEnable()) {
                    binding.kilometerPeriodLayout.setVisibility(View.VISIBLE);

                    // For example, a start of 10000 and a step of 5000 give a "from 10000" line
                    // and an "every 5000" line.
                    String start = "یادآوری از کیلومتر " + reminders.get(position).getRemindStartKilometer();
                    binding.startKmText.setText(start);
                    String period = "به صورت هر " + reminders.get(position).getRemindKilometer() + " کیلومتر";
                    binding.periodKmText.setText(period);

                    if (reminders.get(position).getIs_active()) {
                        if (reminders.get(position).isPeriodPassed) {
                            binding.statusText.setText("انجام شده");
                            StringUtils.setImageTint(binding.getRoot(), R.color.material_green_700, binding.alarmIcon);
                            binding.alarmIcon.setImageResource(R.drawable.ic_alarm_on_black_24dp);
                        } else {
                            // The reading is compared with the start kilometer only. With a start
                            // of 10000 and a reading of 12000, the row is tinted as passed.
                            if (km > reminders.get(position).getRemindStartKilometer()) {
                                //kilometer passed
                                StringUtils.setImageTint(binding.getRoot(), R.color.thumbColor, binding.alarmIcon);
                            } else {
                                //before the kilometer
                                StringUtils.setImageTint(binding.getRoot(), R.color.material_blue_600, binding.alarmIcon);
                            }
                            binding.statusText.setText("انجام دوره");
                            binding.alarmIcon.setImageResource(R.drawable.ic_alarm_black_24dp);
                        }

                        // The current-kilometer line appears only when there is a last-done text
                        // to show with it.
                        if (!reminders.get(position).lastDoneText.isEmpty()) {
                            binding.currentKmText.setVisibility(View.VISIBLE);
                            binding.currentKmText.setText("کیلومتر جاری: " + km + " کیلومتر");
                            binding.lastDoneText.setVisibility(View.VISIBLE);
                            binding.lastDoneText.setText(reminders.get(position).lastDoneText);
                        }
                        binding.periodText.setVisibility(View.VISIBLE);
                        binding.periodText.setText(reminders.get(position).lastPeriodText);
                    } else {
                        // An inactive periodic kilometer reminder hides its period text. It is
                        // greyed by the block near the end of bind.
                        binding.periodText.setVisibility(View.GONE);
                    }

                } else {
                    binding.periodText.setVisibility(View.GONE);
                    // A one-shot kilometer reminder uses getRemindKilometer as its single target.
                    String text = "یادآوری در کیلومتر " + reminders.get(position).getRemindKilometer();
                    binding.startKmText.setText(text);
                    //check done or not ?
                    if (reminders.get(position).getIs_done()) {
                        binding.statusText.setText("انجام شده");
                        StringUtils.setImageTint(binding.getRoot(), R.color.grey_60, binding.alarmIcon);
                        binding.activateButton.setEnabled(false);
                        binding.activateButton.setAlpha(0.5f);
                        binding.alarmIcon.setImageResource(R.drawable.ic_alarm_on_black_24dp);
                        if (reminders.get(position).getIs_active()) {
                            // This mirrors the date branch: a done one-shot reminder that is still
                            // active is switched off by clicking its toggle during bind.
                            binding.toggleButton.setOnClickListener(new ReminderToggleClickListener(ReminderViewHolder.this, position));
                            binding.toggleButton.performClick();
                        }
                    } else {
                        // The test is strict, so with a target of 50000 and a reading of exactly
                        // 50000 the row stays blue.
                        if (km > reminders.get(position).getRemindKilometer()) {
                            //passed
                            StringUtils.setImageTint(binding.getRoot(), R.color.thumbColor, binding.alarmIcon);
                        } else {
                            //before
                            StringUtils.setImageTint(binding.getRoot(), R.color.material_blue_600, binding.alarmIcon);
                        }
                    }
                }

            }
            // This runs after both branches, so any inactive row ends up greyed, with its button
            // disabled and the inactive label, whatever tint was set above.
            if (!reminders.get(position).getIs_active()) {
                binding.activateButton.setEnabled(false);
                binding.activateButton.setAlpha(0.5f);
                binding.toggleButton.setText("غیرفعال");
                StringUtils.setImageTint(binding.getRoot(), R.color.grey_60, binding.alarmIcon);
            }

            //event
            binding.deleteButton.setOnClickListener(new DeleteReminderClickListener(ReminderViewHolder.this, position));

            // Each listener gets this holder and the position as it was when bind ran.
            binding.openButton.setOnClickListener(new OpenItemClickListener(ReminderViewHolder.this, position));

            binding.statusText.setOnClickListener(new ToggleDoneClickListener(ReminderViewHolder.this, position));

            // This replaces any toggle listener set before performClick above, so later taps use
            // this one.
            binding.toggleButton.setOnClickListener(new ReminderToggleClickListener(ReminderViewHolder.this, position));

            // Applies any pending data-binding changes now, so the row is complete before it is
            // measured.
            binding.executePendingBindings();
        }

        /**
         * The toggle text and icon change at once. The database write runs when execute is called,
         * and the anonymous callback finishes the job after the write returns.
         */
        public final void activateReminder(int position) {
            binding.toggleButton.setText("فعال");
            binding.alarmIcon.setImageResource(R.drawable.ic_alarm_black_24dp);
            ReminderDatabaseHandler.updateReminderAction action = new ReminderDatabaseHandler.updateReminderAction(reminders.get(position),
                    "active", true, new ReminderCallback() {
                @Override
                public void onReceive(ReminderModel_Save model_save) {
                    //enable activation button again !
                    binding.activateButton.setEnabled(true);
                    binding.activateButton.setAlpha(1f);
                    // The in-memory model is updated so that the rebind from notifyItemChanged
                    // shows the row as active without reloading the list.
                    reminders.get(position).setIs_active(true);
                    //activate alarm again if not done !
                    if (reminders.get(position).getMonthlyPeriodicEnable() || reminders.get(position).getWeeklyPeriodicEnable()
                            || reminders.get(position).getPeriodicKilometerEnable()) {
                        // Periodic reminders are always handed back here, while one-shot reminders
                        // are handed back only when they are not done.
                        callback.onReceive(reminders.get(position));

                    } else {
                        if (!reminders.get(position).getIs_done()) {
                            callback.onReceive(reminders.get(position));
                        }
                    }
                    // This rebinds the row at the position captured when activateReminder was
                    // called.
                    notifyItemChanged(position);
                }
            });
            action.execute();
        }

        /**
         * Rebuilds the PendingIntents under which the alarms were registered and cancels them. The
         * intent action is set only when action equals "m", ignoring case, because a PendingIntent
         * matches only an intent with the same action and request code. An empty action leaves the
         * intent as it is. A null id throws when it is unboxed.
         */
        public static void cancelAlarm(ReminderViewHolder holder, Context context, Integer id, String action, AlarmManager alarmManager, Intent notifyIntent) {
            if (!action.isEmpty()) {
                if (action.equalsIgnoreCase("m")) {
                    notifyIntent.setAction(action);
                }
            }
            //cancel reminder !
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    id, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent.cancel();
            // Cancelling through AlarmManager removes the scheduled alarm, while the cancel call
            // on the line above invalidates the PendingIntent itself.
            alarmManager.cancel(pendingIntent);

            //cancel the alarm registered under the negated id
            PendingIntent dayPendingIntent = PendingIntent.getBroadcast(context,
                    -id, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // For example, an id of 12 also cancels request code -12. An id of 0 cancels the same
            // request code twice.
            dayPendingIntent.cancel();
            alarmManager.cancel(dayPendingIntent);
        }

    }
}
