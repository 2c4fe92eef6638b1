/*
 * Drives each frame of the long press that opens PriceDetailFragment's action menu, scaling the
 * vehicle image to the animated value and the menu and its button to 1.8 minus it, in both size
 * and alpha.
 */
package app.addcar;

import android.animation.ValueAnimator;
import android.view.View;

public class VehicleScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final PriceDetailFragment fragment;

    public VehicleScaleListener(PriceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scaleFactor = (float) valueAnimator.getAnimatedValue();
        fragment.vehicleBinding.vehicleImage.setScaleX(scaleFactor);
        fragment.vehicleBinding.vehicleImage.setScaleY(scaleFactor);

        fragment.vehicleBinding.actionMenu.setScaleX(1.8f - scaleFactor);
        fragment.vehicleBinding.actionMenu.setScaleY(1.8f - scaleFactor);
        fragment.vehicleBinding.actionMenuButton.setScaleX(1.8f - scaleFactor);
        fragment.vehicleBinding.actionMenuButton.setScaleY(1.8f - scaleFactor);

        fragment.vehicleBinding.actionMenu.setAlpha(1.8f - scaleFactor);
        fragment.vehicleBinding.actionMenuButton.setAlpha(1.8f - scaleFactor);

        // The opening animation runs from 1 to 0.8, so value 1 is its first frame and the menu
        // appears at once while growing in.
        if (scaleFactor == 1) {
            fragment.vehicleBinding.actionMenu.setVisibility(View.VISIBLE);
            fragment.vehicleBinding.actionMenuButton.setVisibility(View.VISIBLE);
        }
    }
}
