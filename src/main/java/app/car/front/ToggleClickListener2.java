/*
 * Forwards clicks to CarPriceBodyLeftFragment.applySelection with the third switch's current
 * state, that switch and the third frame, only the first flag set, alphas 1, 0.6 and 0.6, and
 * level 3.
 */
package app.car.front;

import android.view.View;

public class ToggleClickListener2 implements View.OnClickListener {
    public final CarPriceBodyLeftFragment owner;
    public ToggleClickListener2(CarPriceBodyLeftFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        CarPriceBodyLeftFragment.applySelection(
                owner, owner.binding.thirdSwitch.isChecked(),
                owner.binding.thirdSwitch, owner.binding.thirdFrame,
                true, false, false,
                1f, 0.6f, 0.6f,
                3
        );
    }
}
