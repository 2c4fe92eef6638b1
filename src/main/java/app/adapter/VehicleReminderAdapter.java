/*
 * Lists a vehicle's reminders as rows showing the reminder title and one line of status text, and
 * opens the reminder dialog in MainActivity when a row is tapped. Each row comes from the same row
 * binding and is filled by bind from the reminders list that VehicleAdapter passes in.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.ReminderModel_Save;

import app.databinding.ImportantLogRowBinding;
import app.ui.holder.BaseViewHolder;

import java.util.List;

public class VehicleReminderAdapter extends RecyclerView.Adapter {

    public List<ReminderModel_Save> reminders;

    public VehicleReminderAdapter(List<ReminderModel_Save> reminders) {
        this.reminders = reminders;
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
        ImportantLogRowBinding listBinding = ImportantLogRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VehicleReminderAdapter.VehicleReminderViewHolder(listBinding);
    }

    public class VehicleReminderViewHolder extends BaseViewHolder {

        public ImportantLogRowBinding binding;

        public VehicleReminderViewHolder(ImportantLogRowBinding parent) {
            super(parent.getRoot());

            binding = parent;
        }

        @Override
        public void bind(int position) {

            binding.timeText.setText("یادآور " + reminders.get(position).title);

            // Shows lastPeriodText when it is non-empty, otherwise lastDoneText when that is
            // non-empty. When both are empty, the message text is left untouched.
            if (!reminders.get(position).lastPeriodText.isEmpty()) {
                binding.messageText.setText(reminders.get(position).lastPeriodText);
            } else {
                if (!reminders.get(position).lastDoneText.isEmpty()) {
                    binding.messageText.setText(reminders.get(position).lastDoneText);
                }
            }

            binding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires the row's context to be a MainActivity; any other context makes the
                    // cast throw.
                    MainActivity activity = (MainActivity) binding.getRoot().getContext();
                    // The third argument is true when the reminder id contains "_custom"; the last
                    // flag is always false from this list.
                    activity.showReminderDialog(
                            reminders.get(position).getPost_id(),
                            reminders.get(position).getTitle(),
                            reminders.get(position).getId().contains("_custom"),
                            false
                    );
                }
            });

            // bind to layout
            binding.executePendingBindings();
        }
    }
}
