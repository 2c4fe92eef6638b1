/*
 * Toggles the panel tracked by owner.BD on the right-side price page, updating its marker icon,
 * ring icon and label colour. Turning the panel on also shows optionRow. It then clicks the labels
 * of any of the BW, FD and FW panels that are on, so their own click handlers run.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;

import app.prefs.PrefsHelper;

public class BdToggleListener implements View.OnClickListener {
    public final CarPriceRightFragment owner;

    public BdToggleListener(CarPriceRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.BD) {
            owner.BD = false;
            // The marker stays visible when savedSelections holds a positive value for "bd", so a
            // panel with a stored choice keeps its marker after being switched off.
            if (owner.savedSelections.get("bd") == null || owner.savedSelections.get("bd") <= 0) {
                owner.binding.firstIcon.setVisibility(View.GONE);
                owner.binding.firstIcon.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            owner.binding.thirdIcon.setImageResource(R.drawable.circle_ring);
            // The ring's tint is the same in both states; only the label colour flips, using the
            // opposite colour pair when the panel is on.
            owner.binding.thirdIcon.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.firstLabel.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            CarPriceRightFragment.hideOptionsIfNoneSelected(owner);
        } else {
            // BD is set before the other labels are clicked, so their handlers already see this
            // panel as on.
            owner.BD = true;
            owner.binding.firstIcon.setVisibility(View.VISIBLE);
            owner.binding.thirdIcon.setImageResource(R.drawable.circle_simple);
            owner.binding.thirdIcon.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.firstLabel.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));

            owner.binding.optionRow.setVisibility(View.VISIBLE);

            // Deselect the other panels
            if (owner.BW) {
                owner.binding.secondLabel.performClick();
            }
            if (owner.FD) {
                owner.binding.fourthLabel.performClick();
            }
            if (owner.FW) {
                owner.binding.fifthLabel.performClick();
            }

            // Runs only after the other panels' labels have been clicked, then the marker is
            // tinted.
            CarPriceRightFragment.restoreSelection(owner, "bd", "در  راست -" + " عقب");
            owner.tintView(owner.binding.firstIcon);
        }
    }
}
