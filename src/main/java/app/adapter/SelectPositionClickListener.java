/*
 * Closes the owner's dialog and moves the spinner to a fixed position. The add-title dialog uses
 * it as its cancel button to return to the factor's earlier entry.
 */
package app.adapter;

import android.view.View;

public class SelectPositionClickListener implements View.OnClickListener {

    public final FactorListAdapter.FactorViewHolder owner;
    public final int position;

    public SelectPositionClickListener(FactorListAdapter.FactorViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        owner.binding.spinnerInput.setSelection(position);
    }
}
