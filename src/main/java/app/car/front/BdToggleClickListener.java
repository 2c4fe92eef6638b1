/*
 * Handles clicks on the back-door part of the left body view by flipping owner.bdSelected.
 * Deselecting restyles the round button and hides the part image unless it has a stored level.
 * Selecting shows the image and the detail panel, loads the part's stored state and tint, and then
 * clicks any other selected part so that it deselects.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;

public class BdToggleClickListener implements View.OnClickListener {
    public final CarPriceBodyLeftFragment owner;
    public BdToggleClickListener(CarPriceBodyLeftFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(owner.bdSelected){
            owner.bdSelected = false;
            // Only a part with no level above zero stored under "bd" fades out and is hidden, so a
            // part that has been graded stays drawn after deselection.
            if(!(owner.selectionStates.get("bd") != null && owner.selectionStates.get("bd") > 0)) {
                owner.binding.backDoorImage.setVisibility(View.GONE);
                owner.binding.backDoorImage.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            // When deselected, the button shows a ring and its text takes the ring's
            // night-dependent color; the select branch swaps the text color to contrast with the
            // filled circle.
            owner.binding.bdButtonBack.setImageResource(R.drawable.circle_ring);
            owner.binding.bdButtonBack.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.bdButton.setTextColor(owner.getResources().getColor(!PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            CarPriceBodyLeftFragment.updateBadgeVisibility(owner);
        } else {
            owner.bdSelected = true;
            owner.binding.backDoorImage.setVisibility(View.VISIBLE);
            owner.binding.bdButtonBack.setImageResource(R.drawable.circle_simple);
            owner.binding.bdButtonBack.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.bdButton.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            owner.binding.detailLinear.setVisibility(View.VISIBLE);
            // Runs before the sibling clicks below, so the detail panel is filled for "bd" and
            // stays that way.
            CarPriceBodyLeftFragment.restoreSelection(owner, "bd", "در  چپ - عقب");
            owner.tintByLevel(owner.binding.backDoorImage);
            // bdSelected is already true, so these clicks reach only the siblings' deselect
            // branches; the bw and fw deselect branches click nothing further, so nothing loops
            // back here.
            if(owner.bwSelected)
                owner.binding.bwButton.performClick();
            if(owner.fdSelected)
                owner.binding.fdButton.performClick();
            if(owner.fwSelected)
                owner.binding.fwButton.performClick();
        }
    }
}
