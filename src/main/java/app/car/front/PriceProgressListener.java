/*
 * Seek bar listener for CarPriceCompleteFragment that shows the progress as a percentage labelled
 * healthy and tints the second swatch redder as the value drops. Touch start and stop are ignored.
 */
package app.car.front;
import androidx.core.graphics.ColorUtils;

import android.graphics.PorterDuff;
import android.widget.SeekBar;

import com.fenrezo.pricing.R;

public class PriceProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final CarPriceCompleteFragment fragment;

    public PriceProgressListener(CarPriceCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.binding.redValue.setText(Math.round(progress) + "% سالم");
        // The tint blends from fully transparent toward red by (100 - progress) * 0.7 / 100, so
        // 100 gives no tint, 50 gives 0.35 and 0 gives the maximum of 0.7. SRC_ATOP limits the
        // tint to the swatch's drawn pixels.
        fragment.binding.swatch2.setColorFilter(ColorUtils.blendARGB(fragment.getResources().getColor(R.color.full_transparent), fragment.getResources().getColor(R.color.material_red_800), (float) ((100 - progress) * 0.7f / 100.0f)), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
