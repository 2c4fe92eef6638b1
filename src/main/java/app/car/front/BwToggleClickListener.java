/*
 * Handles clicks on the back-wing part of the left body view. It is the bw counterpart of the
 * other part toggles: a click either deselects the part, hiding its image when no level is stored,
 * or selects it. Selecting reveals the image and the detail panel, restores the "bw" level and
 * tint, and then deselects each other part that is still selected.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;

public class BwToggleClickListener implements View.OnClickListener {
    public final CarPriceBodyLeftFragment owner;
    public BwToggleClickListener(CarPriceBodyLeftFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(owner.bwSelected){
            owner.bwSelected = false;
            // The image is hidden with the scale-and-fade animation only when selectionStates has
            // no positive level for "bw", so a graded wing stays visible when it is not the active
            // part.
            if(!(owner.selectionStates.get("bw") != null && owner.selectionStates.get("bw") > 0)) {
                owner.binding.backWingImage.setVisibility(View.GONE);
                owner.binding.backWingImage.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));

            }
            // The ring drawable marks the unselected look. The text color uses the same night-mode
            // choice as the ring here, and the opposite choice when the part is selected.
            owner.binding.bwButtonBack.setImageResource(R.drawable.circle_ring);
            owner.binding.bwButtonBack.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.bwButton.setTextColor(owner.getResources().getColor(!PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            CarPriceBodyLeftFragment.updateBadgeVisibility(owner);
        } else {
            owner.bwSelected = true;
            owner.binding.backWingImage.setVisibility(View.VISIBLE);
            owner.binding.bwButtonBack.setImageResource(R.drawable.circle_simple);
            owner.binding.bwButtonBack.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.bwButton.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            owner.binding.detailLinear.setVisibility(View.VISIBLE);
            // The stored level is loaded and the image tinted before the other parts are cleared,
            // so the shared detail panel shows this part.
            CarPriceBodyLeftFragment.restoreSelection(owner, "bw", "گلگیر  چپ - عقب");
            owner.tintByLevel(owner.binding.backWingImage);
            // bwSelected is already true, so clicking a selected sibling only runs that sibling's
            // deselect path; the shown bd and fw deselect paths trigger no further clicks.
            if(owner.bdSelected)
                owner.binding.bdButton.performClick();
            if(owner.fdSelected)
                owner.binding.fdButton.performClick();
            if(owner.fwSelected)
                owner.binding.fwButton.performClick();
        }
    }
}
