/*
 * On each click, hands updateSelection the stored isRed800 field rather than the radio's current
 * state, with radioThree, frameThree, flags true/false/false, values 1/.6/.6 and index 3.
 */
package app.car.front;

import android.view.View;

public class RentalToggleListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public RentalToggleListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        CarPriceFrontFragment.updateSelection(owner, owner.isRed800, owner.binding.radioThree, owner.binding.frameThree, true, false, false, 1f, .6f, .6f, 3);
    }
}
