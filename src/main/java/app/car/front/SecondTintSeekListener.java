/*
 * Keeps hueLabel showing the seek bar percentage and tints swatch8 red in inverse proportion to
 * that percentage.
 */
package app.car.front;

import android.graphics.PorterDuff;
import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;
import com.fenrezo.pricing.R;

public class SecondTintSeekListener  implements SeekBar.OnSeekBarChangeListener {
    public final CarPriceCompleteFragment owner;
    public SecondTintSeekListener(CarPriceCompleteFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        owner.binding.hueLabel.setText(Math.round(progress) + "% سالم");
        owner.binding.swatch8.setColorFilter(ColorUtils.blendARGB(owner.getResources().getColor(R.color.full_transparent), owner.getResources().getColor(R.color.material_red_800), (float) (100 - progress) * 0.7f/100), PorterDuff.Mode.SRC_ATOP);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
