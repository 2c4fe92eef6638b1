/*
 * On a click of the choose-map button, marks the hint as shown, makes the map card visible with a
 * fast fade-in animation, and changes the save button's label.
 */
package app.address.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;

public class ShowMapHintListener implements View.OnClickListener {
    public final AddAddressDialog dialog;

    public ShowMapHintListener(AddAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.hintShown = true;
        dialog.binding.mainCard.setVisibility(View.VISIBLE);
        Animation show = AnimationUtils.loadAnimation(dialog.activity, R.anim.fast_fade_in);
        dialog.binding.mainCard.startAnimation(show);
        dialog.binding.addAddressButton.setText("انتخاب محل");
    }
}
