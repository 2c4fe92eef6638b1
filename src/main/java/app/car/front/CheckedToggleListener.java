/*
 * Click handler that reads the first switch's live checked state and passes it, with the first
 * switch and frame, to CarPriceBodyLeftFragment.applySelection using the same arguments as
 * PanelClickListener.
 */
package app.car.front;

import android.view.View;

public class CheckedToggleListener implements View.OnClickListener {
    public final CarPriceBodyLeftFragment fragment;

    public CheckedToggleListener(CarPriceBodyLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final boolean checked = fragment.binding.firstSwitch.isChecked();
        CarPriceBodyLeftFragment.applySelection(fragment, checked, fragment.binding.firstSwitch, fragment.binding.firstFrame, false, false, true, 0.6f, 0.6f, 1f, 1);
    }
}
