/*
 * Forwards each click to CarPriceRightFragment.applySelectionState with the third radio's current
 * checked state, that radio and the third frame, then true, false, false, alphas 1f, 0.6f, 0.6f
 * and code 3.
 */
package app.car.front;

import android.view.View;

public class FilterCheckClickListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public FilterCheckClickListener(CarPriceRightFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        CarPriceRightFragment.applySelectionState(owner, owner.binding.thirdRadio.isChecked(), owner.binding.thirdRadio,
                owner.binding.thirdFrame, true, false, false, 1f, 0.6f, 0.6f, 3);
    }
}
