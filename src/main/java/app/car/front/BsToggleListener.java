/*
 * Toggles the "bs" part on each click, flipping the owner's bsChecked flag and restyling its
 * marker (iconTwo), ring (iconFour) and title (titleTwo). When the part opens, the options panel
 * is shown, the level saved under "bs" is restored, the marker is tinted from that level and every
 * other open part is closed by clicking its title. When it closes, the marker survives only if a
 * positive level is saved, and the fragment may then hide the panel.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.databinding.RadioOptionsBinding;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;

public class BsToggleListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public BsToggleListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.bsChecked) {
            owner.bsChecked = false;
            // The marker is removed only for an ungraded part, meaning no entry or a value of 0 or
            // less under "bs".
            if (owner.selections.get("bs") == null || owner.selections.get("bs") <= 0) {
                ((RadioOptionsBinding) owner.binding).iconTwo.setVisibility(View.GONE);
                ((RadioOptionsBinding) owner.binding).iconTwo.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            ((RadioOptionsBinding) owner.binding).iconFour.setImageResource(R.drawable.circle_ring);
            ((RadioOptionsBinding) owner.binding).iconFour.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            ((RadioOptionsBinding) owner.binding).titleTwo.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            // Called after bsChecked is cleared so this part already counts as closed.
            CarPriceFrontFragment.hideIfNoneSelected(owner);
        } else {
            // Opening swaps the ring for the filled circle and gives the title the opposite text
            // colour to the closed state.
            owner.bsChecked = true;
            ((RadioOptionsBinding) owner.binding).iconTwo.setVisibility(View.VISIBLE);
            ((RadioOptionsBinding) owner.binding).iconFour.setImageResource(R.drawable.circle_simple);
            ((RadioOptionsBinding) owner.binding).iconFour.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            ((RadioOptionsBinding) owner.binding).titleTwo.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            ((RadioOptionsBinding) owner.binding).optionsLayout.setVisibility(View.VISIBLE);
            CarPriceFrontFragment.restoreSelection(owner, "bs", "سپر عقب");
            owner.tintImage(((RadioOptionsBinding) owner.binding).iconTwo);
            // Other parts are closed by clicking their titles: titleOne is the title
            // BkToggleListener restyles, titleFour Fk's and titleFive Fs's, so each click runs
            // that part's closing path.
            if (owner.rfChecked) {
                ((RadioOptionsBinding) owner.binding).titleSix.performClick();
            }
            if (owner.bkChecked) {
                ((RadioOptionsBinding) owner.binding).titleOne.performClick();
            }
            if (owner.fkChecked) {
                ((RadioOptionsBinding) owner.binding).titleFour.performClick();
            }
            if (owner.fsChecked) {
                ((RadioOptionsBinding) owner.binding).titleFive.performClick();
            }
        }
        // Pushes the pending binding updates through immediately.
        owner.binding.executePendingBindings();
    }
}
