/*
 * Shows saved kilometer readings, each row giving the reading with a fixed unit suffix and its
 * date as a Persian short date-time. Every row except the first has a delete icon, and tapping it
 * opens a two-button confirmation dialog. Confirming starts the deleteKilometer task of
 * KilometerDatabaseHandler, removes the entry from the shared kilometers list and rebinds all
 * rows. The dialog is kept in the holder's dialog field, so the nested cancel and confirm
 * listeners can both dismiss it.
 */
package app.adapter;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseViewHolder;
import app.databinding.KilometerRowBinding;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.KilometerDatabaseHandler;
import com.velvelio.carfriend.database.model.KilometerModel_Save;

import java.util.List;

public class KilometerAdapter extends RecyclerView.Adapter {

    /**
     * This is the backing list, and the delete flow removes entries from it in place.
     */
    public List<KilometerModel_Save> kilometers;

    public KilometerAdapter(List<KilometerModel_Save> kilometers) {
        this.kilometers = kilometers;
    }

    @Override
    public int getItemCount() {
        return kilometers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseViewHolder) viewHolder).bind(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KilometerRowBinding binding = KilometerRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
        return new KilometerAdapter.KilometerViewHolder(binding);
    }

    public class KilometerViewHolder extends BaseViewHolder {

        public KilometerRowBinding binding;
        public Dialog dialog;

        public KilometerViewHolder(KilometerRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        @Override
        public void bind(int position) {
            binding.valueText.setText(kilometers.get(position).getKilometer() + " \u06a9\u06cc\u0644\u0648\u0645\u062a\u0631");
            // A record with no date shows the current time, because a new PersianCalendar starts
            // at now.
            PersianCalendar today = new PersianCalendar();
            if (kilometers.get(position).getDate() != null) {
                today.setTimeInMillis(kilometers.get(position).getDate());
            }
            binding.labelText.setText(today.getPersianShortDateTime());
            // The first row's delete icon is hidden, so that row cannot be deleted from the UI.
            if(position == 0){
                binding.icon.setVisibility(View.GONE);
            } else {
                binding.icon.setVisibility(View.VISIBLE);
            }
            // The listener captures the position at bind time. The full refresh after a delete
            // rebinds the rows, which gives every listener its new position.
            binding.icon.setOnClickListener(new DeleteClickListener(this,position));

            binding.executePendingBindings();
        }

        class DeleteClickListener implements View.OnClickListener {

            private final int position;
            private final KilometerAdapter.KilometerViewHolder holder;

            DeleteClickListener(KilometerAdapter.KilometerViewHolder holder, int position) {
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                Context context = holder.binding.getRoot().getContext();
                // The no button maps to cancel and the yes button to confirm. The dialog is stored
                // in the enclosing holder's field before it is shown, so both listeners can reach
                // it.
                dialog = AppUtils.createTwoButtonDialog(
                        context,
                        context.getString(R.string.deleteItemDialogMessage),
                        context.getString(R.string.noText),
                        context.getString(R.string.yesText),
                        new CancelDeleteListener(this),
                        new ConfirmDeleteListener(this),
                        true);
                dialog.show();
            }

            class CancelDeleteListener implements View.OnClickListener {

                private final DeleteClickListener deleteListener;

                CancelDeleteListener(DeleteClickListener deleteListener) {
                    this.deleteListener = deleteListener;
                }

                @Override
                public void onClick(View v) {
                    deleteListener.holder.dialog.dismiss();
                }

            }

            class ConfirmDeleteListener implements View.OnClickListener {

                private final DeleteClickListener deleteListener;

                ConfirmDeleteListener(DeleteClickListener deleteListener) {
                    this.deleteListener = deleteListener;
                }

                @Override
                public void onClick(View v) {
                    // The database delete is started with the entry at the captured index, and the
                    // same index is then removed from the list, so both steps act on one entry.
                    new KilometerDatabaseHandler.deleteKilometer(kilometers.get(deleteListener.position)).execute();
                    kilometers.remove(deleteListener.position);
                    // A full refresh, not a single-item removal, makes every row rebind with its
                    // new position, and the new first row loses its delete icon.
                    notifyDataSetChanged();
                    deleteListener.holder.dialog.dismiss();

                }

            }
        }

    }

}
