/*
 * Toggles the "fk" part on each click through the owner's fkChecked flag, restyling its marker
 * (iconSix), ring (iconFive) and title (titleFour). Opening reveals the options panel, restores
 * the level kept under "fk", tints the marker to match and closes every other open part through
 * its title. Closing keeps the marker only for a graded part and asks the fragment to hide the
 * panel if no part remains open.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.databinding.RadioOptionsBinding;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;

public class FkToggleListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public FkToggleListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.fkChecked) {
            owner.fkChecked = false;
            // No saved entry, or a saved level of 0 or below, counts as ungraded, and only then
            // does the marker fade out.
            if (owner.selections.get("fk") == null || owner.selections.get("fk") <= 0) {
                ((RadioOptionsBinding) owner.binding).iconSix.setVisibility(View.GONE);
                ((RadioOptionsBinding) owner.binding).iconSix.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            ((RadioOptionsBinding) owner.binding).iconFive.setImageResource(R.drawable.circle_ring);
            ((RadioOptionsBinding) owner.binding).iconFive.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            ((RadioOptionsBinding) owner.binding).titleFour.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            // Runs once fkChecked is false, so the fragment sees this part as closed.
            CarPriceFrontFragment.hideIfNoneSelected(owner);
        } else {
            // The title takes the opposite colour to its closed state, lightTextColor in night
            // mode and darkTextColor by day.
            owner.fkChecked = true;
            ((RadioOptionsBinding) owner.binding).iconSix.setVisibility(View.VISIBLE);
            ((RadioOptionsBinding) owner.binding).iconFive.setImageResource(R.drawable.circle_simple);
            ((RadioOptionsBinding) owner.binding).iconFive.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            ((RadioOptionsBinding) owner.binding).titleFour.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            ((RadioOptionsBinding) owner.binding).optionsLayout.setVisibility(View.VISIBLE);
            CarPriceFrontFragment.restoreSelection(owner, "fk", "کاپوت جلو جلو");
            owner.tintImage(((RadioOptionsBinding) owner.binding).iconSix);
            // Clicking titleTwo, titleFive or titleOne reaches the Bs, Fs or Bk part whose title
            // that is, and since its flag is set the click takes its closing branch.
            if (owner.rfChecked) {
                ((RadioOptionsBinding) owner.binding).titleSix.performClick();
            }
            if (owner.bsChecked) {
                ((RadioOptionsBinding) owner.binding).titleTwo.performClick();
            }
            if (owner.fsChecked) {
                ((RadioOptionsBinding) owner.binding).titleFive.performClick();
            }
            if (owner.bkChecked) {
                ((RadioOptionsBinding) owner.binding).titleOne.performClick();
            }
        }
        // Commits pending binding changes straight away.
        owner.binding.executePendingBindings();
    }
}
