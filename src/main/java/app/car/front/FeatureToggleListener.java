package app.car.front;

import android.view.View;

/**
 * Click handler that passes the fragment's stored thirdOptionChecked flag, with the third switch
 * and frame, to CarPriceBodyLeftFragment.applySelection with index 3 and 1f as the first alpha.
 */
public class FeatureToggleListener implements View.OnClickListener {
    public final CarPriceBodyLeftFragment fragment;

    public FeatureToggleListener(CarPriceBodyLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CarPriceBodyLeftFragment.applySelection(fragment, fragment.thirdOptionChecked, fragment.binding.thirdSwitch, fragment.binding.thirdFrame, true, false, false, 1f, 0.6f, 0.6f, 3);
    }
}
