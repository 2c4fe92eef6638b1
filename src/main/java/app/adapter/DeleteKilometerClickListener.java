/*
 * Confirms deletion of a kilometer row in the history list: it starts the delete task for the
 * record the row points at, drops the row at once and closes the dialog.
 */
package app.adapter;

import android.view.View;

import com.velvelio.carfriend.database.KilometerDatabaseHandler;

public class DeleteKilometerClickListener implements View.OnClickListener {

    public final HistoryAdapter.ItemViewHolder holder;
    public final int position;

    public DeleteKilometerClickListener(HistoryAdapter.ItemViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The log row's item position picks the inner list in kilometers, and its position picks
        // the record inside that list.
        new KilometerDatabaseHandler
                .deleteKilometer(holder.getAdapter().kilometers.get(holder.getAdapter().logs.get(position).getItemPosition()).get(holder.getAdapter().logs.get(position).getPosition()))
                .execute();
        holder.getAdapter().logs.remove(position);
        holder.getAdapter().notifyDataSetChanged();
        holder.dialog.dismiss();
    }
}
