/*
 * Removes the factor at a position fixed at construction from its adapter's list, then passes the
 * shortened list to the adapter's callback.
 */
package app.adapter;

import android.view.View;

public class RemoveItemClickListener implements View.OnClickListener {

    public final FactorListAdapter.FactorViewHolder parent;
    public final int position;

    public RemoveItemClickListener(FactorListAdapter.FactorViewHolder parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        parent.adapter.factors.remove(position);
        parent.adapter.callback.onReceive(parent.adapter.factors);
        // A full refresh makes every visible row rebind against the shortened list.
        parent.adapter.notifyDataSetChanged();
    }
}
