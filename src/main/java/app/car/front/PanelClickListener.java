package app.car.front;

import android.view.View;

/**
 * Click handler that passes the fragment's stored firstOptionChecked flag, with the first switch
 * and frame, to CarPriceBodyLeftFragment.applySelection with index 1.
 */
public class PanelClickListener implements View.OnClickListener {
    public final CarPriceBodyLeftFragment fragment;

    public PanelClickListener(CarPriceBodyLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CarPriceBodyLeftFragment.applySelection(fragment, fragment.firstOptionChecked, fragment.binding.firstSwitch, fragment.binding.firstFrame, false, false, true, 0.6f, 0.6f, 1f, 1);
    }
}
