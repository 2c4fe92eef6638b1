/*
 * Puts one factor row into edit mode by closing the row's swipe layout, marking the factor's row
 * state as "edit" and asking the adapter to rebind only that position so the row is redrawn for
 * its new state.
 */
package app.adapter;

import android.view.View;

import com.velvelio.carfriend.database.model.FactorModel_Save;

public class EditFactorClickListener implements View.OnClickListener {
    public final FactorListAdapter.FactorViewHolder holder;
    public final FactorModel_Save factor;
    public final int position;

    public EditFactorClickListener(FactorListAdapter.FactorViewHolder holder, FactorModel_Save factor, int position) {
        this.holder = holder;
        this.factor = factor;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.binding.swipeLayout.close(true);
        factor.setRowState("edit");
        holder.adapter.notifyItemChanged(position);
    }
}
