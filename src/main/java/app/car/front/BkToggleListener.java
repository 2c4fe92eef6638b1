/*
 * Toggles the "bk" part of the front-damage form on each click by flipping the owner fragment's
 * bkChecked flag and restyling that part's marker icon (iconOne), ring (iconThree) and title
 * (titleOne). Opening the part shows the shared options panel, reloads its saved level and tints
 * the marker, then closes the other open parts. Closing hides the marker only when no level was
 * graded, and lets the fragment hide the panel if nothing stays open.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.databinding.RadioOptionsBinding;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;

public class BkToggleListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public BkToggleListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.bkChecked) {
            owner.bkChecked = false;
            // A null or non-positive saved level means nothing was graded for bk, so the marker
            // fades out; a graded part keeps its marker after closing.
            if (owner.selections.get("bk") == null || owner.selections.get("bk") <= 0) {
                ((RadioOptionsBinding) owner.binding).iconOne.setVisibility(View.GONE);
                ((RadioOptionsBinding) owner.binding).iconOne.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            ((RadioOptionsBinding) owner.binding).iconThree.setImageResource(R.drawable.circle_ring);
            ((RadioOptionsBinding) owner.binding).iconThree.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            ((RadioOptionsBinding) owner.binding).titleOne.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            CarPriceFrontFragment.hideIfNoneSelected(owner);
        } else {
            // The title colour is inverted here against the closed state: in night mode it becomes
            // lightTextColor when open and darkTextColor when closed, and the reverse by day.
            owner.bkChecked = true;
            ((RadioOptionsBinding) owner.binding).iconOne.setVisibility(View.VISIBLE);
            ((RadioOptionsBinding) owner.binding).iconThree.setImageResource(R.drawable.circle_simple);
            ((RadioOptionsBinding) owner.binding).iconThree.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            ((RadioOptionsBinding) owner.binding).titleOne.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            ((RadioOptionsBinding) owner.binding).optionsLayout.setVisibility(View.VISIBLE);
            // Repaints the option rows from the level stored under "bk" and passes the given title
            // string along.
            CarPriceFrontFragment.restoreSelection(owner, "bk", "کاپوت عقب");
            owner.tintImage(((RadioOptionsBinding) owner.binding).iconOne);
            // Each other part still flagged open gets a click on its title view; titleTwo,
            // titleFour and titleFive are the titles the Bs, Fk and Fs listeners restyle, so those
            // clicks run their closing branches and one part stays open.
            if (owner.rfChecked) {
                ((RadioOptionsBinding) owner.binding).titleSix.performClick();
            }
            if (owner.bsChecked) {
                ((RadioOptionsBinding) owner.binding).titleTwo.performClick();
            }
            if (owner.fkChecked) {
                ((RadioOptionsBinding) owner.binding).titleFour.performClick();
            }
            if (owner.fsChecked) {
                ((RadioOptionsBinding) owner.binding).titleFive.performClick();
            }
        }
        // Applies the pending binding changes at once instead of on the next frame.
        owner.binding.executePendingBindings();
    }
}
