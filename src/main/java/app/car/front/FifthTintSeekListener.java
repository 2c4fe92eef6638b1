/*
 * Mirrors a seek bar's progress in saturationLabel and tints swatch7 more strongly toward red as
 * progress falls.
 */
package app.car.front;

import android.graphics.PorterDuff;
import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;
import com.fenrezo.pricing.R;

public class FifthTintSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CarPriceCompleteFragment owner;
    public FifthTintSeekListener(CarPriceCompleteFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        owner.binding.saturationLabel.setText(Math.round(progress) + "% سالم");
        owner.binding.swatch7.setColorFilter(ColorUtils.blendARGB(owner.getResources().getColor(R.color.full_transparent), owner.getResources().getColor(R.color.material_red_800), (float) (100 - progress) * 0.7f/100), PorterDuff.Mode.SRC_ATOP);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
