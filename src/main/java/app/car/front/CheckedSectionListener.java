/*
 * Click handler that reads the second switch's live checked state and passes it, with the second
 * switch and frame, to CarPriceBodyLeftFragment.applySelection using the same arguments as
 * SectionToggleListener.
 */
package app.car.front;

import android.view.View;

public class CheckedSectionListener implements View.OnClickListener {
    public final CarPriceBodyLeftFragment fragment;

    public CheckedSectionListener(CarPriceBodyLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final boolean checked = fragment.binding.secondSwitch.isChecked();
        CarPriceBodyLeftFragment.applySelection(fragment, checked, fragment.binding.secondSwitch, fragment.binding.secondFrame, false, true, false, 0.6f, 1f, 0.6f, 2);
    }
}
