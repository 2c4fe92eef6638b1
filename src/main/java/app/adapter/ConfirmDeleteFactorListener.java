/*
 * Carries out a confirmed factor-group deletion: it reports the group to the delete callback,
 * drops the group from the list, refreshes the rows and closes the dialog.
 */
package app.adapter;

import android.view.View;

public class ConfirmDeleteFactorListener implements View.OnClickListener {
    public final DeleteFactorGroupListener listener;
    public ConfirmDeleteFactorListener(DeleteFactorGroupListener listener) {
        this.listener=listener;
    }
    @Override
    public void onClick(View v) {
        FactorGroupAdapter adapter=listener.holder.getAdapter();
        // The group's first factor stands for the whole group, so it must be read before the group
        // is removed.
        adapter.deleteCallback.onReceive(adapter.groups.get(listener.position).get(0));
        adapter.groups.remove(listener.position);
        adapter.notifyDataSetChanged();
        adapter.dialog.dismiss();
    }
}
