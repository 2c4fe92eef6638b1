/*
 * Removes one factor from the adapter's list and reports the shortened list to the adapter's
 * callback. It then redraws the whole list so that rows after the removed one are rebound with
 * their shifted positions.
 */
package app.adapter;

import android.view.View;

public class RemoveItemClickListener2 implements View.OnClickListener {
    public final FactorListAdapter.FactorViewHolder holder;
    public final int position;

    public RemoveItemClickListener2(FactorListAdapter.FactorViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.factors.remove(position);
        holder.adapter.callback.onReceive(holder.adapter.factors);
        holder.adapter.notifyDataSetChanged();
    }
}
