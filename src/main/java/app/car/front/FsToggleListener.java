/*
 * Toggles the "fs" part on each click via the owner's fsChecked flag, restyling its marker
 * (iconSeven), ring (iconEight) and title (titleFive). Opening the part shows the options panel,
 * restores the level saved under "fs", tints the marker from it and clicks the title of any other
 * open part to close it. Closing removes the marker only when nothing was graded, then lets the
 * fragment hide the panel when no part is left open.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.databinding.RadioOptionsBinding;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;

public class FsToggleListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public FsToggleListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.fsChecked) {
            owner.fsChecked = false;
            // The fade-out runs only for an ungraded part: a missing entry, or a level of 0 or
            // less, under "fs".
            if (owner.selections.get("fs") == null || owner.selections.get("fs") <= 0) {
                ((RadioOptionsBinding) owner.binding).iconSeven.setVisibility(View.GONE);
                ((RadioOptionsBinding) owner.binding).iconSeven.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            ((RadioOptionsBinding) owner.binding).iconEight.setImageResource(R.drawable.circle_ring);
            ((RadioOptionsBinding) owner.binding).iconEight.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            ((RadioOptionsBinding) owner.binding).titleFive.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            // The flag is already false here, so this part no longer counts as open.
            CarPriceFrontFragment.hideIfNoneSelected(owner);
        } else {
            // The open state uses the filled circle and the title colour opposite to the closed
            // one.
            owner.fsChecked = true;
            ((RadioOptionsBinding) owner.binding).iconSeven.setVisibility(View.VISIBLE);
            ((RadioOptionsBinding) owner.binding).iconEight.setImageResource(R.drawable.circle_simple);
            ((RadioOptionsBinding) owner.binding).iconEight.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            ((RadioOptionsBinding) owner.binding).titleFive.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            ((RadioOptionsBinding) owner.binding).optionsLayout.setVisibility(View.VISIBLE);
            CarPriceFrontFragment.restoreSelection(owner, "fs", "سپر جلو");
            owner.tintImage(((RadioOptionsBinding) owner.binding).iconSeven);
            // Any other part still open is closed by clicking its title; titleTwo, titleFour and
            // titleOne belong to the Bs, Fk and Bk parts.
            if (owner.rfChecked) {
                ((RadioOptionsBinding) owner.binding).titleSix.performClick();
            }
            if (owner.bsChecked) {
                ((RadioOptionsBinding) owner.binding).titleTwo.performClick();
            }
            if (owner.fkChecked) {
                ((RadioOptionsBinding) owner.binding).titleFour.performClick();
            }
            if (owner.bkChecked) {
                ((RadioOptionsBinding) owner.binding).titleOne.performClick();
            }
        }
        // Flushes pending binding work now.
        owner.binding.executePendingBindings();
    }
}
