/*
 * Sends row two to CarPriceFrontFragment.updateSelection with the isRed400 flag, radioTwo and
 * frameTwo, alphas 0.6, 1.0, 0.6 and level 2.
 */
package app.car.front;

import android.view.View;

import app.databinding.RadioOptionsBinding;

public class ToggleClickListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public ToggleClickListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CarPriceFrontFragment.updateSelection(owner, owner.isRed400, ((RadioOptionsBinding) owner.binding).radioTwo, ((RadioOptionsBinding) owner.binding).frameTwo, false, true, false, 0.6F, 1.0F, 0.6F, 2);
    }
}
