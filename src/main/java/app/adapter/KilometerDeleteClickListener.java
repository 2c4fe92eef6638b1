/*
 * Deletes the kilometer record chosen from a history row, removes that row from the adapter's
 * logs, and closes the row's dialog.
 */
package app.adapter;

import android.view.View;

import com.velvelio.carfriend.database.KilometerDatabaseHandler;

public class KilometerDeleteClickListener implements View.OnClickListener {
    public final HistoryAdapter2.HistoryViewHolder holder;
    public final int position;

    public KilometerDeleteClickListener(HistoryAdapter2.HistoryViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A logs entry stores an index into kilometers, so the record to delete is found through
        // that index and not through the row position.
        new KilometerDatabaseHandler.deleteKilometer(holder.adapter.kilometers.get(holder.adapter.logs.get(position).getPosition())).execute();

        holder.adapter.logs.remove(position);
        holder.adapter.notifyDataSetChanged();

        holder.dialog.dismiss();
    }
}
