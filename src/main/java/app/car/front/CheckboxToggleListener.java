/*
 * On each click, hands updateSelection whether radioThree is checked at that moment, along with
 * radioThree, frameThree, flags true/false/false, values 1/.6/.6 and index 3.
 */
package app.car.front;

import android.view.View;

public class CheckboxToggleListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public CheckboxToggleListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CarPriceFrontFragment.updateSelection(owner, owner.binding.radioThree.isChecked(), owner.binding.radioThree, owner.binding.frameThree, true, false, false, 1f, .6f, .6f, 3);
    }
}
