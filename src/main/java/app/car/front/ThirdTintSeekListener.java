/*
 * Updates redLabel with the seek bar percentage and tints swatch1 redder as the percentage goes
 * down.
 */
package app.car.front;

import android.graphics.PorterDuff;
import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;
import com.fenrezo.pricing.R;

public class ThirdTintSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CarPriceCompleteFragment owner;
    public ThirdTintSeekListener(CarPriceCompleteFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        owner.binding.redLabel.setText(Math.round(progress) + "% سالم");
        owner.binding.swatch1.setColorFilter(ColorUtils.blendARGB(owner.getResources().getColor(R.color.full_transparent), owner.getResources().getColor(R.color.material_red_800), (float) (100 - progress) * 0.7f/100), PorterDuff.Mode.SRC_ATOP);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
