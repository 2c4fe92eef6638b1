/*
 * Shows the seek bar value as a percentage in brightnessLabel and reddens swatch5 as the value
 * drops.
 */
package app.car.front;

import android.graphics.PorterDuff;
import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;
import com.fenrezo.pricing.R;

public class FourthTintSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CarPriceCompleteFragment owner;
    public FourthTintSeekListener(CarPriceCompleteFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        owner.binding.brightnessLabel.setText(Math.round(progress) + "% سالم");
        owner.binding.swatch5.setColorFilter(ColorUtils.blendARGB(owner.getResources().getColor(R.color.full_transparent), owner.getResources().getColor(R.color.material_red_800), (float) (100 - progress) * 0.7f/100), PorterDuff.Mode.SRC_ATOP);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
