/*
 * Handles clicks on thirdRadio: with thirdOptionChecked as the already-chosen flag, it asks
 * applySelectionState to check the third row at full opacity, dim the others to 0.6 and store
 * level 3.
 */
package app.car.front;

import android.view.View;

import app.databinding.RadioOptionsBinding2;

public class RadioThirdClickListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public RadioThirdClickListener(CarPriceRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CarPriceRightFragment carPriceRightFragment = owner;
        CarPriceRightFragment.applySelectionState(carPriceRightFragment, carPriceRightFragment.thirdOptionChecked, ((RadioOptionsBinding2) owner.binding).thirdRadio, ((RadioOptionsBinding2) owner.binding).thirdFrame, true, false, false, 1.0F, 0.6F, 0.6F, 3);
    }
}
