/*
 * Toggles the bw part on the right-side fragment. Turning it off hides secondIcon only when no
 * positive level is saved under "bw", restores the ring icon and unselected label color, and lets
 * the fragment hide its options if nothing is selected. Turning it on shows secondIcon and
 * optionRow, clicks the labels of any other selected part, then restores bw's saved level and
 * tints secondIcon.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;

import app.prefs.PrefsHelper;

public class ToggleClickListener4 implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public ToggleClickListener4(CarPriceRightFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        CarPriceRightFragment carPriceRightFactorFragment = owner;
        if (carPriceRightFactorFragment.BW) {
            carPriceRightFactorFragment.BW = false;
            // The null check comes first because unboxing a missing entry in the <= comparison
            // would throw a NullPointerException.
            if (carPriceRightFactorFragment.savedSelections.get("bw") == null || owner.savedSelections.get("bw") <= 0) {
                owner.binding.secondIcon.setVisibility(View.GONE);
                carPriceRightFactorFragment.binding.secondIcon.startAnimation(AnimationUtils.loadAnimation(carPriceRightFactorFragment.activity, R.anim.scale_fade_out));
            }
            owner.binding.fourthIcon.setImageResource(R.drawable.circle_ring);
            // The icon color depends only on night mode, while the label color swaps between the
            // off and on branches to mark the selected state.
            carPriceRightFactorFragment.binding.fourthIcon.setColorFilter(carPriceRightFactorFragment.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            carPriceRightFactorFragment.binding.secondLabel.setTextColor(carPriceRightFactorFragment.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));

            CarPriceRightFragment.hideOptionsIfNoneSelected(carPriceRightFactorFragment);
        } else {
            carPriceRightFactorFragment.BW = true;
            owner.binding.secondIcon.setVisibility(View.VISIBLE);
            owner.binding.fourthIcon.setImageResource(R.drawable.circle_simple);
            carPriceRightFactorFragment.binding.fourthIcon.setColorFilter(carPriceRightFactorFragment.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            carPriceRightFactorFragment.binding.secondLabel.setTextColor(carPriceRightFactorFragment.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));

            owner.binding.optionRow.setVisibility(View.VISIBLE);
            // performClick runs the other parts' listeners synchronously, so their effects land
            // before bw's saved state is restored below.
            if (carPriceRightFactorFragment.BD) carPriceRightFactorFragment.binding.firstLabel.performClick();
            if (carPriceRightFactorFragment.FD) carPriceRightFactorFragment.binding.fourthLabel.performClick();
            if (carPriceRightFactorFragment.FW) carPriceRightFactorFragment.binding.fifthLabel.performClick();
            CarPriceRightFragment.restoreSelection(carPriceRightFactorFragment, "bw", "گلگیر  راست - عقب");
            carPriceRightFactorFragment.tintView(owner.binding.secondIcon);
        }
    }
}
