/*
 * Handles clicks on secondFrame, reading secondRadio's current checked state as the already-chosen
 * flag and passing the same row-two arguments as RadioFirstClickListener: level 2 with alphas 0.6,
 * 1.0, 0.6.
 */
package app.car.front;

import android.view.View;

import app.databinding.RadioOptionsBinding2;

public class RadioSecondCheckedListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public RadioSecondCheckedListener(CarPriceRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CarPriceRightFragment carPriceRightFragment = owner;
        CarPriceRightFragment.applySelectionState(carPriceRightFragment, ((RadioOptionsBinding2)carPriceRightFragment.binding).secondRadio.isChecked(), ((RadioOptionsBinding2) owner.binding).secondRadio, ((RadioOptionsBinding2) owner.binding).secondFrame, false, true, false, 0.6F, 1.0F, 0.6F, 2);
    }
}
