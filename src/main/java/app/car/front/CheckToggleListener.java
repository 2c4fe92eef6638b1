/*
 * On each click, passes the stored firstOptionChecked field, the first radio and frame, flags
 * false/false/true, values .6/.6/1 and index 1 to applySelectionState.
 */
package app.car.front;

import android.view.View;

public class CheckToggleListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public CheckToggleListener(CarPriceRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CarPriceRightFragment.applySelectionState(owner, owner.firstOptionChecked, owner.binding.firstRadio, owner.binding.firstFrame, false, false, true, .6f, .6f, 1f, 1);
    }
}
