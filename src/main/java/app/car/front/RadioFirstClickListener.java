/*
 * Handles clicks on secondRadio by passing level 2 and alphas 0.6, 1.0, 0.6 to
 * applySelectionState, with the stored secondOptionChecked flag as the already-chosen state, since
 * the platform checks the radio before its click listener runs.
 */
package app.car.front;

import android.view.View;

import app.databinding.RadioOptionsBinding2;

public class RadioFirstClickListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public RadioFirstClickListener(CarPriceRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CarPriceRightFragment carPriceRightFragment = owner;
        CarPriceRightFragment.applySelectionState(carPriceRightFragment, carPriceRightFragment.secondOptionChecked, ((RadioOptionsBinding2) owner.binding).secondRadio, ((RadioOptionsBinding2) owner.binding).secondFrame, false, true, false, 0.6F, 1.0F, 0.6F, 2);
    }
}
