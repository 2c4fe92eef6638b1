/*
 * Toggles the rfChecked panel of the front price page, updating its marker, ring icon and title
 * colour. Turning the panel on shows optionsLayout and restores the "rf" selection. It then clicks
 * the titles of any of the bs, bk, fk and fs panels that are on. Both branches end by flushing
 * pending binding changes.
 */
package app.car.front;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;

import app.prefs.PrefsHelper;

public class RfToggleListener implements View.OnClickListener {
    public final CarPriceFrontFragment owner;

    public RfToggleListener(CarPriceFrontFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.rfChecked) {
            owner.rfChecked = false;
            // A positive value stored under "rf" in selections keeps the marker visible after the
            // panel is switched off, so the panel still shows that it has a choice.
            if (owner.selections.get("rf") == null || owner.selections.get("rf") <= 0) {
                owner.binding.iconTen.setVisibility(View.GONE);
                owner.binding.iconTen.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_fade_out));
            }
            // The ring's tint is the same in both states; only the title colour flips, using the
            // opposite colour pair when the panel is on.
            owner.binding.iconNine.setImageResource(R.drawable.circle_ring);
            owner.binding.iconNine.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            owner.binding.titleSix.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));
            CarPriceFrontFragment.hideIfNoneSelected(owner);
        } else {
            // rfChecked becomes true before the other titles are clicked, so their handlers
            // already see this panel as on.
            owner.rfChecked = true;
            owner.binding.iconTen.setVisibility(View.VISIBLE);
            owner.binding.iconNine.setImageResource(R.drawable.circle_simple);
            owner.binding.iconNine.setColorFilter(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.darkTextColor : R.color.lightTextColor));

            owner.binding.titleSix.setTextColor(owner.getResources().getColor(PrefsHelper.isNightModeState() ? R.color.lightTextColor : R.color.darkTextColor));
            owner.binding.optionsLayout.setVisibility(View.VISIBLE);

            CarPriceFrontFragment.restoreSelection(owner, "rf", "سقف خودرو");
            owner.tintImage(owner.binding.iconTen);

            // Deselect the other panels
            if (owner.bsChecked) {
                owner.binding.titleTwo.performClick();
            }
            if (owner.bkChecked) {
                owner.binding.titleOne.performClick();
            }
            if (owner.fkChecked) {
                owner.binding.titleFour.performClick();
            }
            if (owner.fsChecked) {
                owner.binding.titleFive.performClick();
            }
        }
        // Runs after either branch, so the view changes above are applied at once.
        owner.binding.executePendingBindings();
    }
}
