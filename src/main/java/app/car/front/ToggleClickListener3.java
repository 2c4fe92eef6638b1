/*
 * Toggles selection of the fd part on CarPriceBodyLeftFragment, labelled as the front-left door.
 * Deselecting clears fdSelected, may hide the door image, restores the ring-style button and
 * refreshes the badge. Selecting sets the flag, shows the image and detail panel, fills the
 * button, restores the saved fd selection and tints the image by its level. It then clicks each of
 * the bw, fw and bd buttons that is still selected, so their own click handlers run.
 */
package app.car.front;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.prefs.PrefsHelper;

import com.fenrezo.pricing.R;

public class ToggleClickListener3 implements View.OnClickListener {
    public final CarPriceBodyLeftFragment fragment;

    public ToggleClickListener3(CarPriceBodyLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.fdSelected) {
            fragment.fdSelected = false;
            // The image is hidden only when "fd" has no stored level or a level of zero or below.
            // A positive stored level keeps the door image visible after deselection.
            if (fragment.selectionStates.get("fd") == null || fragment.selectionStates.get("fd") <= 0) {
                fragment.binding.frontDoorImage.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.scale_fade_out);
                fragment.binding.frontDoorImage.startAnimation(animation);
            }
            fragment.binding.fdButtonBack.setImageResource(R.drawable.circle_ring);
            fragment.binding.fdButtonBack.setColorFilter(fragment.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor :R.color.lightTextColor));
            fragment.binding.fdButton.setTextColor(this.fragment.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor :R.color.lightTextColor));
            CarPriceBodyLeftFragment.updateBadgeVisibility(fragment);
        } else {
            fragment.fdSelected = true;
            fragment.binding.frontDoorImage.setVisibility(View.VISIBLE);
            fragment.binding.fdButtonBack.setImageResource(R.drawable.circle_simple);
            fragment.binding.fdButtonBack.setColorFilter(fragment.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor :R.color.lightTextColor));
            // Once selected, the text takes the opposite theme colour from the ring, so it
            // contrasts with the filled circle.
            fragment.binding.fdButton.setTextColor(fragment.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor :R.color.darkTextColor));
            fragment.binding.detailLinear.setVisibility(View.VISIBLE);
            // The saved selection is restored before the image is tinted by level.
            CarPriceBodyLeftFragment.restoreSelection(fragment, "fd", "در  چپ - جلو");
            fragment.tintByLevel(fragment.binding.frontDoorImage);
            // These clicks run after fd is already marked selected, so their handlers see
            // fdSelected as true.
            if (fragment.bwSelected) {
                fragment.binding.bwButton.performClick();
            }
            if (fragment.fwSelected) {
                fragment.binding.fwButton.performClick();
            }
            if (fragment.bdSelected) {
                fragment.binding.bdButton.performClick();
            }
        }
    }
}
