/*
 * Sends row one to CarPriceFrontFragment.updateSelection with the isRed200 flag, radioOne and
 * frameOne, alphas 0.6, 0.6, 1.0 and level 1, the same arguments CheckedClickListener passes
 * except for the flag.
 */
package app.car.front;

import android.view.View;

import app.databinding.RadioOptionsBinding;

public class SwitchOneClickListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public SwitchOneClickListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CarPriceFrontFragment carPriceFrontFragment = owner;
        CarPriceFrontFragment.updateSelection(carPriceFrontFragment, carPriceFrontFragment.isRed200, ((RadioOptionsBinding) owner.binding).radioOne, ((RadioOptionsBinding) owner.binding).frameOne, false, false, true, 0.6F, 0.6F, 1.0F, 1);
    }
}
