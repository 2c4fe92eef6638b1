/*
 * On a long press of a factor row, below API 21 it shows the third icon and hides the title; on
 * newer versions it closes the swipe layout.
 */
package app.adapter;

import android.os.Build;
import android.view.View;

public class HistoryLongPressListener implements View.OnLongClickListener {

    public final FactorListAdapter.FactorViewHolder owner;

    public HistoryLongPressListener(FactorListAdapter.FactorViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        if (Build.VERSION.SDK_INT < 21) {
            owner.binding.iconThree.setVisibility(View.VISIBLE);
            owner.binding.titleText.setVisibility(View.GONE);
        } else {
            owner.binding.swipeLayout.close(true);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
