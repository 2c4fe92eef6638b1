/*
 * Deletes the factor behind one history row when tapped, then removes that row. The row's log
 * entry holds a count and a position into the adapter's factors list. A count above 1 goes through
 * deleteCustomFactor and any other count through deleteFactor. Each callback removes the log entry
 * and refreshes the adapter. The dialog is dismissed at once, before either database task reports
 * back.
 */
package app.adapter;

import android.view.View;

import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;

public class FactorDeleteListener implements View.OnClickListener {

    public final HistoryAdapter2.HistoryViewHolder holder;
    public final int position;
    
    public FactorDeleteListener(HistoryAdapter2.HistoryViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // logs and factors are separate lists: the log entry's getPosition indexes factors, while
        // position indexes logs.
        if(holder.adapter.logs.get(position).count > 1) {

            new FactorDatabaseHandler.deleteCustomFactor(holder.adapter.factors.get(holder.adapter.logs.get(position).getPosition()), new FactorCallback() {
                @Override
                public void onReceive(FactorModel_Save data) {

                    //remove item
                    holder.adapter.logs.remove(position);

                    //tell adapter
                    holder.adapter.notifyDataSetChanged();
                }
            }).execute();
        }
        else {

            new FactorDatabaseHandler.deleteFactor(holder.adapter.factors.get(holder.adapter.logs.get(position).getPosition()), new FactorCallback() {
                @Override
                public void onReceive(FactorModel_Save data) {

                    //remove item
                    holder.adapter.logs.remove(position);

                    //tell adapter
                    holder.adapter.notifyDataSetChanged();

                }
            }).execute();
        }

        // dismiss dialog
        holder.dialog.dismiss();
    }
}
