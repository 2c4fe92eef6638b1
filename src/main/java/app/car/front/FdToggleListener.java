/*
 * Toggles the panel tracked by owner.FD on the right-side price page, updating its marker, ring
 * icon and label colour. Turning the panel on shows optionRow and restores the "fd" selection. It
 * then clicks the labels of any of the BW, FW and BD panels that are on.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;

import app.prefs.PrefsHelper;

public class FdToggleListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public FdToggleListener(CarPriceRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.FD) {
            owner.FD = false;
            // A positive value stored under "fd" keeps the marker visible after the panel is
            // switched off.
            if (owner.savedSelections.get("fd") == null || owner.savedSelections.get("fd") <= 0) {
                owner.binding.sixthIcon.setVisibility(View.GONE);
                owner.binding.sixthIcon.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            // The ring's tint does not change between states; only the label colour flips to the
            // opposite pair.
            owner.binding.fifthIcon.setImageResource(R.drawable.circle_ring);
            owner.binding.fifthIcon.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.fourthLabel.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            CarPriceRightFragment.hideOptionsIfNoneSelected(owner);
        } else {
            // FD is set before the other labels are clicked, so their handlers see this panel as
            // on.
            owner.FD = true;
            owner.binding.sixthIcon.setVisibility(View.VISIBLE);
            owner.binding.fifthIcon.setImageResource(R.drawable.circle_simple);
            owner.binding.fifthIcon.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.fourthLabel.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));

            owner.binding.optionRow.setVisibility(View.VISIBLE);

            // Here restoreSelection and tintView run before the other labels are clicked, so those
            // handlers act after this panel's selection is restored.
            CarPriceRightFragment.restoreSelection(owner, "fd", "در  راست -" + " جلو");
            owner.tintView(owner.binding.sixthIcon);

            // Deselect the other panels
            if (owner.BW) {
                owner.binding.secondLabel.performClick();
            }
            if (owner.FW) {
                owner.binding.fifthLabel.performClick();
            }
            if (owner.BD) {
                owner.binding.firstLabel.performClick();
            }
        }
    }
}
