/*
 * Toggles the panel tracked by owner.FW on the right-side price page, updating its marker, ring
 * icon and label colour. Turning the panel on shows optionRow. It clicks the labels of any of the
 * BW, FD and BD panels that are on, then restores the "fw" selection.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;

import app.prefs.PrefsHelper;

public class FwToggleListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public FwToggleListener(CarPriceRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.FW) {
            owner.FW = false;
            // A positive value stored under "fw" keeps the marker visible after the panel is
            // switched off.
            if (owner.savedSelections.get("fw") == null || owner.savedSelections.get("fw") <= 0) {
                owner.binding.seventhIcon.setVisibility(View.GONE);
                owner.binding.seventhIcon.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            // The ring's tint is the same in both states; only the label colour flips to the
            // opposite pair.
            owner.binding.eighthIcon.setImageResource(R.drawable.circle_ring);
            owner.binding.eighthIcon.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.fifthLabel.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            CarPriceRightFragment.hideOptionsIfNoneSelected(owner);
        } else {
            // FW is set before the other labels are clicked, so their handlers see this panel as
            // on.
            owner.FW = true;
            owner.binding.seventhIcon.setVisibility(View.VISIBLE);
            owner.binding.eighthIcon.setImageResource(R.drawable.circle_simple);
            owner.binding.eighthIcon.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.fifthLabel.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));

            owner.binding.optionRow.setVisibility(View.VISIBLE);

            // Deselect the other panels
            if (owner.BW) {
                owner.binding.secondLabel.performClick();
            }
            if (owner.FD) {
                owner.binding.fourthLabel.performClick();
            }
            if (owner.BD) {
                owner.binding.firstLabel.performClick();
            }
            // Runs after the other panels' labels have been clicked, then the marker is tinted.
            CarPriceRightFragment.restoreSelection(owner, "fw", "گلگیر  راست -" + " جلو");
            owner.tintView(owner.binding.seventhIcon);
        }
    }
}
