/*
 * Deletes the factor behind one history log entry and then closes the holder's dialog. The log
 * entry holds an outer index into the adapter's factor groups and an inner index into that group.
 * A count above one uses the custom delete task, and anything else uses the plain delete task.
 * Each task's callback removes the log entry and refreshes the whole list.
 */
package app.adapter;

import android.view.View;

import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;

public class FactorDeleteClickListener implements View.OnClickListener {
    public final HistoryAdapter.ItemViewHolder holder;
    public final int position;

    public FactorDeleteClickListener(HistoryAdapter.ItemViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.logs.get(position).count > 1) {
            // Two lookups: getItemPosition selects the group in adapter.factors, and getPosition
            // selects the factor within that group.
            new FactorDatabaseHandler.deleteCustomFactor(holder.adapter.factors.get(holder.adapter.logs.get(position).getItemPosition()).get(holder.adapter.logs.get(position).getPosition()),new FactorCallback() {
                @Override
                public void onReceive(FactorModel_Save factor) {
                    holder.adapter.logs.remove(position);
                    holder.adapter.notifyDataSetChanged();
                }
            }).execute();
        } else {
            new FactorDatabaseHandler.deleteFactor(holder.adapter.factors.get(holder.adapter.logs.get(position).getItemPosition()).get(holder.adapter.logs.get(position).getPosition()),new FactorCallback() {
                @Override
                public void onReceive(FactorModel_Save factor) {
                    holder.adapter.logs.remove(position);
                    holder.adapter.notifyDataSetChanged();
                }
            }).execute();
        }

        // The dialog is dismissed as soon as the task is started, not from its callback.
        holder.dialog.dismiss();
    }
}
