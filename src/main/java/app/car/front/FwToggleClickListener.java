/*
 * Handles clicks on the front-wing part of the left body view. A click on a selected wing
 * deselects it and hides its image unless "fw" has a stored level. A click on an unselected wing
 * shows its image and the detail panel, restores the "fw" state and tint, and clicks every other
 * selected part so that it deselects.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;

public class FwToggleClickListener implements View.OnClickListener {
    public final CarPriceBodyLeftFragment owner;
    public FwToggleClickListener(CarPriceBodyLeftFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(owner.fwSelected){
            owner.fwSelected = false;
            // A positive level stored under "fw" keeps the front-wing image on screen; only an
            // ungraded wing is animated out and set to GONE.
            if(!(owner.selectionStates.get("fw") != null && owner.selectionStates.get("fw") > 0)) {
                owner.binding.frontWingImage.setVisibility(View.GONE);
                owner.binding.frontWingImage.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            // The ring drawable means unselected. The text color equals the ring's night-mode
            // color here and is the opposite one in the select branch below.
            owner.binding.fwButtonBack.setImageResource(R.drawable.circle_ring);
            owner.binding.fwButtonBack.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.fwButton.setTextColor(owner.getResources().getColor(!PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            CarPriceBodyLeftFragment.updateBadgeVisibility(owner);
        } else {
            owner.fwSelected = true;
            owner.binding.frontWingImage.setVisibility(View.VISIBLE);
            owner.binding.fwButtonBack.setImageResource(R.drawable.circle_simple);
            owner.binding.fwButtonBack.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.fwButton.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            owner.binding.detailLinear.setVisibility(View.VISIBLE);
            // The panel is filled for "fw" before the sibling parts are cleared, so it shows this
            // part's data.
            CarPriceBodyLeftFragment.restoreSelection(owner, "fw", "گلگیر  چپ - جلو");
            owner.tintByLevel(owner.binding.frontWingImage);
            // fwSelected is set first, so these clicks only run the siblings' deselect branches;
            // the bw and bd deselect branches perform no further clicks.
            if(owner.bwSelected)
                owner.binding.bwButton.performClick();
            if(owner.fdSelected)
                owner.binding.fdButton.performClick();
            if(owner.bdSelected)
                owner.binding.bdButton.performClick();
        }
    }
}
