/*
 * On each click, passes whether firstRadio is checked at that moment, with the first radio and
 * frame, flags false/false/true, values .6/.6/1 and index 1, to applySelectionState.
 */
package app.car.front;

import android.view.View;

public class PanelCheckToggleListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public PanelCheckToggleListener(CarPriceRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CarPriceRightFragment.applySelectionState(owner, owner.binding.firstRadio.isChecked(), owner.binding.firstRadio, owner.binding.firstFrame, false, false, true, .6f, .6f, 1f, 1);
    }
}
