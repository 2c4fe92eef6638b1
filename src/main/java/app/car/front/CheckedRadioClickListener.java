/*
 * Handles clicks on the middle frame. It passes the middle radio's checked state to
 * updateSelection, which either clears that level or selects level 2 with only the middle frame at
 * full alpha.
 */
package app.car.front;

import android.view.View;

public class CheckedRadioClickListener implements View.OnClickListener {
    public final CarPriceFrontFragment fragment;

    public CheckedRadioClickListener(CarPriceFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CarPriceFrontFragment.updateSelection(fragment, fragment.binding.radioTwo.isChecked(),
                fragment.binding.radioTwo, fragment.binding.frameTwo,
                false, true, false,
                0.6f, 1f, 0.6f,
                2
        );
    }
}
