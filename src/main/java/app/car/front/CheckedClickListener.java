/*
 * Forwards a click to CarPriceFrontFragment.updateSelection for row one, passing radioOne's live
 * checked state as the flag argument, along with frameOne, options (false, false, true), alphas
 * 0.6, 0.6, 1.0 and level 1.
 */
package app.car.front;

import android.view.View;

import app.databinding.RadioOptionsBinding;

public class CheckedClickListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public CheckedClickListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CarPriceFrontFragment carPriceFrontFragment = owner;
        CarPriceFrontFragment.updateSelection(carPriceFrontFragment, ((RadioOptionsBinding) carPriceFrontFragment.binding).radioOne.isChecked(), ((RadioOptionsBinding) owner.binding).radioOne, ((RadioOptionsBinding) owner.binding).frameOne, false, false, true, 0.6F, 0.6F, 1.0F, 1);
    }
}
