/*
 * Lists history log entries in a RecyclerView and routes each row's edit and delete buttons by the
 * log's sort, matched without case: "factor", "reminder" or "km". The row count follows the logs
 * list alone. For factor and reminder logs, the log's position field indexes the factors or
 * reminders list, so it must be valid there. Edit opens a detail screen or the reminder dialog on
 * the hosting MainActivity. Delete opens a yes/no dialog kept on the holder, whose confirm
 * listener gets the holder and row position.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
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

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowHistoryLogBinding;
import app.prefs.PrefsHelper;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.LogHistoryModel;

import java.util.List;

public class HistoryAdapter2 extends RecyclerView.Adapter {
  public List<LogHistoryModel> logs;
  public List<FactorModel_Save> factors;
  public List<ReminderModel_Save> reminders;

  public List<KilometerModel_Save> kilometers;

  public HistoryAdapter2(
      List<LogHistoryModel> logs,
      List<FactorModel_Save> factors,
      List<ReminderModel_Save> reminders,
      List<KilometerModel_Save> kilometers) {
    this.logs = logs;
    this.factors = factors;
    this.kilometers = kilometers;
    this.reminders = reminders;
  }

  @Override
  public int getItemCount() {
    return logs.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ((BaseViewHolder) viewHolder).bind(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RowHistoryLogBinding binding =
        RowHistoryLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new HistoryViewHolder(binding);
  }

  public class HistoryViewHolder extends BaseViewHolder {

    // The adapter that made this holder; the row listeners reach the list through it.

    public final HistoryAdapter2 adapter = HistoryAdapter2.this;

    public RowHistoryLogBinding binding;
    /**
     * Replaced on each delete tap; the dismiss and confirm listeners receive this holder rather
     * than the dialog itself.
     */
    public Dialog dialog;

    public HistoryViewHolder(RowHistoryLogBinding itemView) {
      super(itemView.getRoot());
      this.binding = itemView;
    }

    @Override
    public void bind(int position) {

      // With count 3 the title gets " (3 …)" appended, the count followed by a fixed label; a
      // count of 1 or less shows the bare title.
      if (logs.get(position).count > 1)
        binding.logTitle.setText(logs.get(position).getTitle() + " (" + logs.get(position).count + " آیتم" + ")");
      else
        binding.logTitle.setText(logs.get(position).getTitle());

      binding.logName.setText(logs.get(position).getName());

      // getDate is read as epoch milliseconds, and only the Persian-calendar time of day is shown,
      // after a fixed prefix.
      PersianCalendar persianCalendar = new PersianCalendar();
      persianCalendar.setTimeInMillis(logs.get(position).getDate());

      binding.logDate.setText("ساعت " + persianCalendar.getPersianTime());

      binding.editButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // A log of any other sort makes edit do nothing; for reminder logs the third dialog
              // argument is true when the reminder's id contains "_custom".
              if (logs.get(position).getSort().equalsIgnoreCase("factor")) {
                // A grouped factor log opens detail by factor id and factor title with the flag
                // true; a single one uses post id and title with false.
                if(logs.get(position).count>1) {
                  ((MainActivity) binding.getRoot().getContext())
                          .openDetailFragment(
                                  factors.get(logs.get(position).getPosition()).getFactorId(),
                                  factors.get(logs.get(position).getPosition()).getFactorTitle(), true);
                }
                else {
                  ((MainActivity) binding.getRoot().getContext())
                          .openDetailFragment(
                                  factors.get(logs.get(position).getPosition()).getPost_id(),
                                  factors.get(logs.get(position).getPosition()).getTitle(), false);
                }
              } else if (logs.get(position).getSort().equalsIgnoreCase("reminder")) {
                ((MainActivity) binding.getRoot().getContext())
                    .showReminderDialog(reminders.get(logs.get(position).getPosition()).getPost_id(),
                        reminders.get(logs.get(position).getPosition()).getTitle(),
                        reminders.get(logs.get(position).getPosition()).getId().contains("_custom"),
                        false);
              }
            }
          });

      binding.deleteButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // Each sort gets its own message and listener classes; a sort other than the three
              // opens no dialog, and only the reminder confirm listener also takes the context.
              if (logs.get(position).getSort().equalsIgnoreCase("factor")) {
                Context context = binding.getRoot().getContext();
                dialog =
                    AppUtils.createTwoButtonDialog(
                        context,
                        context.getString(R.string.deleteFactorDialogMessageText),
                        context.getString(R.string.noText),
                        context.getString(R.string.yesText),
                        new DialogDismissListener(HistoryViewHolder.this),
                        new FactorDeleteListener(HistoryViewHolder.this, position),
                            true);
                dialog.show();

              } else if (logs.get(position).getSort().equalsIgnoreCase("reminder")) {
                Context context = binding.getRoot().getContext();
                dialog =
                    AppUtils.createTwoButtonDialog(
                        context,
                        context.getString(R.string.deleteReminderDialogMessage),
                        context.getString(R.string.noText),
                        context.getString(R.string.yesText),
                        new DismissClickListener(HistoryViewHolder.this),
                        new ReminderDeleteClickListener(HistoryViewHolder.this, position, context),
                            true);
                dialog.show();
              }
              else if(logs.get(position).getSort().equalsIgnoreCase("km")) {
                Context context = binding.getRoot().getContext();
                dialog =
                        AppUtils.createTwoButtonDialog(
                                context,
                                context.getString(R.string.deleteItemDialogMessage),
                                context.getString(R.string.noText),
                                context.getString(R.string.yesText),
                                new DismissDialogClickListener(HistoryViewHolder.this),
                                new KilometerDeleteClickListener(
                                        HistoryViewHolder.this, position),
                                true);
                dialog.show();
              }
            }
          });

      // Both buttons are reset to visible first because RecyclerView reuses holders, so a row that
      // last showed a km entry would otherwise keep its hidden buttons.
      binding.editButton.setVisibility(View.VISIBLE);
      binding.deleteButton.setVisibility(View.VISIBLE);
      if(logs.get(position).getSort().equalsIgnoreCase("km")) {
        binding.editButton.setVisibility(View.GONE);

        // This is a substring test on the name: a stored kilometer of 12500 hides delete for a
        // name containing "12500", and a stored 250 would match it as well.
        if(logs.get(position).getName().contains(String.valueOf(PrefsHelper.getChosenVehicleKilometer()))) {
          binding.deleteButton.setVisibility(View.GONE);
        }

      }


      binding.executePendingBindings();
    }

    // Cancels the alarm registered under the request code and its negated counterpart.
    public void cancelReminderAlarm(
        Context context,
        Integer requestCode,
        String modeRunning,
        AlarmManager alarmManager,
        Intent notificationIntent) {
      // Only mode "m" sets the intent action, and a pending intent matches only with the same
      // action, so the mode must be the one used when the alarm was set.
      if (!modeRunning.isEmpty()) {
        if (modeRunning.equalsIgnoreCase("m")) notificationIntent.setAction(modeRunning);
      }
      // With FLAG_UPDATE_CURRENT this returns the matching pending intent or makes one; cancelling
      // it and passing it to AlarmManager.cancel clears both the intent and its alarm.
      PendingIntent pendingIntent =
          PendingIntent.getBroadcast(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      pendingIntent.cancel();
      alarmManager.cancel(pendingIntent);
      // Repeated with the negated code, e.g. 42 then -42, so alarms under either sign are removed.
      pendingIntent =
          PendingIntent.getBroadcast(context, -requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      pendingIntent.cancel();
      alarmManager.cancel(pendingIntent);
    }
  }
}
