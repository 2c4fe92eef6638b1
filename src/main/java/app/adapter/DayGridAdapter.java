/*
 * Lays out one month of a Persian calendar as a grid of cells. The first offset positions are
 * empty padding cells, and each later position stands for day number position - offset + 1 of
 * today's year and month. The public fields are shared with the inner holders: itemWidth sizes
 * every cell, today picks the month and the highlighted day, and the three per-day lists, when
 * set, turn marker icons on. Tapping a day cell highlights it and passes its 1-based day number to
 * callback. The per-day lists are indexed by day minus one, so each must hold an entry for every
 * day cell.
 */
package app.adapter;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseViewHolder;
import app.databinding.TimelineDayBinding;
import app.prefs.PrefsHelper;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.IntCallback;

import java.util.List;

public class DayGridAdapter extends RecyclerView.Adapter {

    /**
     * FACTOR_TYPE marks day cells and BLANK_TYPE marks padding cells; onCreateViewHolder uses the
     * returned type to pick the holder class.
     */
    private static final int FACTOR_TYPE = 1;
    private static final int BLANK_TYPE = 2;
    public int itemWidth;
    public PersianCalendar today;
    /**
     * Total cell count with padding included: a month with 3 leading blanks and 30 days needs 33.
     */
    public int count;
    /**
     * Number of blank cells before day 1, so that day 1 lands under its weekday column.
     */
    public int offset;
    public IntCallback callback;
    /**
     * The outer index is the day minus one. Each of these three lists may stay null, and then its
     * marker icon is hidden for every day.
     */
    public List<List<FactorModel_Save>> factorsByDay;
    public List<List<ReminderModel_Save>> remindersByDay;
    public List<List<KilometerModel_Save>> kilometersByDay;

    public DayGridAdapter(int itemWidth, PersianCalendar today, int count, int offset, IntCallback callback) {
        this.itemWidth = itemWidth;
        this.today = today;
        this.count = count;
        this.offset = offset;
        this.callback = callback;

    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With offset 3, positions 0 to 2 are blank and position 3 is day 1.
        if (position < offset)
            return BLANK_TYPE;
        else
            return FACTOR_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // Blank cells are never bound, so a padding holder keeps whatever it showed when it was
        // created.
        if (i >= offset) {
            holder.bind(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both view types inflate the same layout; only the holder class and its bind behaviour
        // differ.
        TimelineDayBinding binding = TimelineDayBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
        if (i == FACTOR_TYPE) {
            return new DayViewHolder(binding);
        } else {
            return new BlankViewHolder(binding);
        }
    }

    public class BlankViewHolder extends BaseViewHolder {

        public TimelineDayBinding binding;

        public BlankViewHolder(TimelineDayBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // The width is written into the existing params before the view is attached, so every
            // cell gets itemWidth. The cast requires rootFrame's params to be FrameLayout params.
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) binding.rootFrame.getLayoutParams();
            layoutParams.width = itemWidth;
        }

        @Override
        public void bind(int position) {
            binding.executePendingBindings();
        }
    }

    public class DayViewHolder extends BaseViewHolder {

        public TimelineDayBinding binding;

        public DayViewHolder(TimelineDayBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) binding.rootFrame.getLayoutParams();
            layoutParams.width = itemWidth;
        }

        @Override
        public void bind(int position) {
            if (position >= offset) {
                // A fresh calendar is set to today's year and month with this cell's day. With
                // offset 3, position 5 gives day 3.
                PersianCalendar day = new PersianCalendar();
                day.setPersianDate(today.persianYear, today.persianMonth, position - offset + 1);
                binding.dayText.setText(String.valueOf(day.persianDay));
                // The base text color follows the night-mode preference; the today check below may
                // override it.
                if (PrefsHelper.isNightModeState()) {
                    binding.dayText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.darkTextColor));
                } else {
                    binding.dayText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.lightTextColor));
                }
                // Only the day numbers are compared, because the grid always shows today's month.
                // Any other day clears the background, so a recycled cell does not keep the
                // circle.
                if (day.persianDay == today.persianDay) {
                    binding.dayText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
                    binding.dayText.setBackgroundResource(R.drawable.refresh_circle_frame);
                } else {
                    binding.dayText.setBackground(null);
                }

                binding.rootFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click highlights this cell and reports the 1-based day; cells
                        // highlighted earlier are not reset here.
                        if (position >= offset) {
                            binding.dayText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
                            binding.dayText.setBackgroundResource(R.drawable.refresh_circle_frame);
                            callback.onReceive(position - offset + 1);
                        }
                    }
                });

                // Each marker shows only when that day's list is non-null and non-empty, and is
                // GONE otherwise. statusIcon tracks factors, actionIcon tracks reminders and
                // alarmIcon tracks kilometers.
                if(factorsByDay != null) {
                    List<FactorModel_Save> factors = factorsByDay.get(position - offset);
                    if (factors != null && factors.size() > 0) {
                        binding.statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    binding.statusIcon.setVisibility(View.GONE);
                }

                if(remindersByDay != null) {
                    List<ReminderModel_Save> reminders = remindersByDay.get(position - offset);
                    if (reminders != null && reminders.size() > 0) {
                        binding.actionIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.actionIcon.setVisibility(View.GONE);
                    }
                } else {
                    binding.actionIcon.setVisibility(View.GONE);
                }

                if(kilometersByDay != null) {
                    List<KilometerModel_Save> kilmometers = kilometersByDay.get(position - offset);
                    if (kilmometers != null && kilmometers.size() > 0) {
                        binding.alarmIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.alarmIcon.setVisibility(View.GONE);
                    }
                } else {
                    binding.alarmIcon.setVisibility(View.GONE);
                }

                binding.executePendingBindings();
            } else {
                // For a position before offset, the text and all three markers are cleared.
                binding.dayText.setText("");
                binding.statusIcon.setVisibility(View.GONE);
                binding.actionIcon.setVisibility(View.GONE);
                binding.alarmIcon.setVisibility(View.GONE);
            }
        }

    }

}
