/*
 * Shows the history timeline as a RecyclerView that mixes header rows and log rows, both taken
 * from logs. Each log row points into one of the nested lists factors, reminders or kilometers
 * through its item position (the outer index) and its position (the inner index). Its sort string
 * decides which list is used and which actions apply. Header rows also feed the sticky header
 * through StickyHeaderInterface. Row holders pass themselves to the dialog listener classes, which
 * reach the lists through getAdapter() and close the dialog stored on the holder.
 */
package app.adapter;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.LogHistoryModel;

import app.ui.holder.BaseViewHolder;
import app.prefs.PrefsHelper;
import app.databinding.DateStickyHeaderBinding;
import app.databinding.RowHistoryLogBinding;
import app.main.base.ui.sticky.StickyHeaderInterface;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> implements StickyHeaderInterface {

    /**
     * Holds one entry per visible row, and header entries have isHeader set. The delete listeners
     * remove entries from this list directly.
     */
    public List<LogHistoryModel> logs;
    /**
     * The outer index is a log row's item position and the inner index is its position; reminders
     * and kilometers use the same scheme.
     */
    public List<List<FactorModel_Save>> factors;
    public List<List<ReminderModel_Save>> reminders;
    public List<List<KilometerModel_Save>> kilometers;

    /**
     * Keeps the passed lists themselves, so changes the caller makes to them show up after a
     * notify call.
     */
    public HistoryAdapter(List<LogHistoryModel> logs, List<List<FactorModel_Save>> factors, List<List<ReminderModel_Save>> reminders, List<List<KilometerModel_Save>> kilometers) {
        this.logs = logs;
        this.factors = factors;
        this.reminders = reminders;
        this.kilometers = kilometers;
    }

    @Override
    public Integer getHeaderLayoutRes(Integer integer) {
        return R.layout.row_date_stickyheader;
    }

    @Override
    public Boolean isHeader(Integer itemPosition) {
        if (logs.get(itemPosition).isHeader) return true;
        else return false;
    }

    @Override
    public Integer findHeaderPosition(Integer itemPosition) {
        // walk back to the nearest header, or the first row
        while (true) {
            // With headers at 0 and 3, position 5 checks 5, 4 and 3 and returns 3. If no header is
            // met, the walk returns 0 once it passes the first row.
            if (isHeader(itemPosition)) return itemPosition;
            itemPosition--;
            if (itemPosition < 0) return 0;
        }
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a header row and type 2 a log row; onCreateViewHolder builds the holder from
        // this number.
        if (logs.get(position).isHeader)
            return 1;
        else return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ItemViewHolder extends BaseViewHolder {

        // The adapter that made this holder; the row listeners reach the list through it.

        public final HistoryAdapter adapter = HistoryAdapter.this;

        public RowHistoryLogBinding binding;
        /**
         * Set each time the delete button opens a confirm dialog. The dismiss listeners and the
         * kilometer and reminder delete listeners close it through this field.
         */
        public Dialog dialog;

        public ItemViewHolder(@NonNull RowHistoryLogBinding b) {
            super(b.getRoot());
            binding = b;
        }


        @Override
        public void bind(int position) {
            // The count, with a fixed label, is shown in brackets only when the row groups more
            // than one item.
            if (logs.get(position).count > 1)
                binding.logTitle.setText(logs.get(position).getTitle() + " (" + logs.get(position).count + " " + "آیتم" + ")");
            else
                binding.logTitle.setText(logs.get(position).getTitle());
            binding.logName.setText(logs.get(position).getName());
            PersianCalendar persianCalendar = new PersianCalendar();
            // The date is in epoch milliseconds, and only the Persian-calendar time of day is
            // shown, after a fixed prefix.
            persianCalendar.setTimeInMillis(logs.get(position).getDate());
            binding.logDate.setText("ساعت " + persianCalendar.getPersianTime());
            // The click handlers capture the bind-time position and read logs at click time, so
            // they act on whatever entry sits at that index when clicked.
            binding.editButton.setOnClickListener(v -> {

                // Factor rows open the detail screen. Reminder rows open the reminder dialog with
                // the post id, the title, whether the id contains "_custom", and false. Other
                // sorts do nothing on edit.
                if (logs.get(position).getSort().equalsIgnoreCase("factor")) {
                    // A grouped factor opens by its factor id and factor title with true; a single
                    // factor opens by its post id and title with false.
                    if (logs.get(position).count > 1)

                        ((MainActivity) binding.getRoot().getContext()).openDetailFragment(factors.get(logs.get(position).getItemPosition()).get(logs.get(position).getPosition()).getFactorId(), factors.get(logs.get(position).getItemPosition()).get(logs.get(position).getPosition()).getFactorTitle(), true);
                    else
                        ((MainActivity) binding.getRoot().getContext()).openDetailFragment(factors.get(logs.get(position).getItemPosition()).get(logs.get(position).getPosition()).getPost_id(), factors.get(logs.get(position).getItemPosition()).get(logs.get(position).getPosition()).getTitle(), false);
                } else if (logs.get(position).getSort().equalsIgnoreCase("reminder")) {
                    ((MainActivity) binding.getRoot().getContext()).showReminderDialog(reminders.get(logs.get(position).getItemPosition()).get(logs.get(position).getPosition()).getPost_id(),
                            reminders.get(logs.get(position).getItemPosition()).get(logs.get(position).getPosition()).getTitle(),
                            reminders.get(logs.get(position).getItemPosition()).get(logs.get(position).getPosition()).getId().contains("_custom"),
                            false);
                }
            });
            binding.deleteButton.setOnClickListener(v -> {

                // Each sort builds a two-button dialog. Its first listener only dismisses the
                // dialog, and its second deletes the entry.
                if (logs.get(position).getSort().equalsIgnoreCase("factor")) {
                    dialog = AppUtils.createTwoButtonDialog(binding.getRoot().getContext(),
                            binding.getRoot().getContext().getString(R.string.deleteFactorDialogMessageText),
                            binding.getRoot().getContext().getString(R.string.noText),
                            binding.getRoot().getContext().getString(R.string.yesText),
                            new FactorDialogDismissListener(this),
                            new FactorDeleteClickListener(this, position),
                            true
                    );
                    dialog.show();
                } else if (logs.get(position).getSort().equalsIgnoreCase("reminder")) {
                    dialog = AppUtils.createTwoButtonDialog(binding.getRoot().getContext(),
                            binding.getRoot().getContext().getString(R.string.deleteReminderDialogMessage),
                            binding.getRoot().getContext().getString(R.string.noText),
                            binding.getRoot().getContext().getString(R.string.yesText),
                            new ReminderDialogDismissListener(this),
                            new ReminderDeleteClickListener2(this, position, binding.getRoot().getContext()),
                            true
                    );
                    dialog.show();
                } else if (logs.get(position).getSort().equalsIgnoreCase("km")) {
                    dialog = AppUtils.createTwoButtonDialog(binding.getRoot().getContext(),
                            binding.getRoot().getContext().getString(R.string.deleteItemDialogMessage),
                            binding.getRoot().getContext().getString(R.string.noText),
                            binding.getRoot().getContext().getString(R.string.yesText),
                            new KilometerDialogDismissListener(this),
                            new DeleteKilometerClickListener(this, position),
                            true
                    );
                    dialog.show();
                }
            });

            // Holders are reused, so both buttons are made visible again before the km rules hide
            // them.
            binding.editButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.VISIBLE);
            if (logs.get(position).getSort().equalsIgnoreCase("km")) {
                binding.editButton.setVisibility(View.GONE);
                // The delete button is hidden for a km row whose name contains the chosen
                // vehicle's current kilometer as text.
                if (logs.get(position).getName().contains(String.valueOf(PrefsHelper.getChosenVehicleKilometer())))
                    binding.deleteButton.setVisibility(View.GONE);
            }

            // Applies the binding changes now instead of waiting for the next frame.
            binding.executePendingBindings();
        }


        // cancels both the positive and the negative request code of an alarm
        public void cancelAlarm(Context c, Integer uuid, String tag, AlarmManager am, Intent intent) {
            // Only the tag "m" is written as the intent's action, and it stays on the passed
            // intent after the call. Any other tag leaves the action as it was.
            if (!tag.isEmpty() && tag.equalsIgnoreCase("m"))
                intent.setAction(tag);
            // Matching takes the request code and the intent's action into account. So the same
            // intent is looked up under uuid and under -uuid, and each result is cancelled both as
            // a PendingIntent and in AlarmManager.
            PendingIntent pi = PendingIntent.getBroadcast(c, uuid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            pi.cancel();
            am.cancel(pi);

            PendingIntent pi2 = PendingIntent.getBroadcast(c, -uuid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            pi2.cancel();
            am.cancel(pi2);
        }

        /**
         * Used by the listener classes to reach logs and the nested lists.
         */
        final HistoryAdapter getAdapter() {
            return HistoryAdapter.this;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any view type other than 2 gets a header holder.
        if (viewType == 2) {
            RowHistoryLogBinding binding = RowHistoryLogBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ItemViewHolder(binding);
        } else {
            DateStickyHeaderBinding b =
                    DateStickyHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new HeaderViewHolder(b);
        }

        return holder;
    }

    /**
     * Writes the name of the log at itemPosition into the header view's text field, as
     * HeaderViewHolder.bind does for inline header rows.
     */
    @Override
    public void bindStickyHeader(View view, Integer itemPosition) {
        ((TextView) view.findViewById(com.karumi.dexter.R.id.text)).setText(logs.get(itemPosition).getName());
    }

    /**
     * Holds a header row, and its bind shows only the entry's name.
     */
    public class HeaderViewHolder extends BaseViewHolder {
        public DateStickyHeaderBinding binding;


        public HeaderViewHolder(DateStickyHeaderBinding b) {
            super(b.getRoot());
            binding = b;
        }

        @Override
        public void bind(int position) {

            binding.text.setText(logs.get(position).getName());
            binding.executePendingBindings();
        }
    }
}
