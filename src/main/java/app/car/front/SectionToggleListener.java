/*
 * Click handler that passes the fragment's stored secondOptionChecked flag, with the second switch
 * and frame, to CarPriceBodyLeftFragment.applySelection with index 2 and 1f as the middle alpha.
 */
package app.car.front;

import android.view.View;

public class SectionToggleListener implements View.OnClickListener {
    public final CarPriceBodyLeftFragment fragment;

    public SectionToggleListener(CarPriceBodyLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CarPriceBodyLeftFragment.applySelection(fragment, fragment.secondOptionChecked, fragment.binding.secondSwitch, fragment.binding.secondFrame, false, true, false, 0.6f, 1f, 0.6f, 2);
    }
}
