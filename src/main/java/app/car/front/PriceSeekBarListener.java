/*
 * Updates a health label and an overlay tint as the seek bar moves; both are derived from the
 * progress alone, and the touch callbacks do nothing.
 */
package app.car.front;
import androidx.core.graphics.ColorUtils;

import android.graphics.PorterDuff;
import android.widget.SeekBar;

import app.databinding.SettingsFormBinding3;
import com.fenrezo.pricing.R;

public class PriceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CarPriceCompleteFragment owner;

    public PriceSeekBarListener(CarPriceCompleteFragment owner) {
        this.owner = owner;
    }

    /**
     * The blend ratio is (100 − i) × 0.7 / 100: progress 100 gives 0 and a fully transparent tint,
     * 50 gives 0.35 and 0 gives 0.7, so the swatch never turns solid red. SRC_ATOP keeps the tint
     * inside the swatch's own pixels.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        ((SettingsFormBinding3) owner.binding).contrastLabel.setText(Math.round(((float) i)) + "% سالم");
        // blend towards red as the healthy percentage drops
        ((SettingsFormBinding3) owner.binding).swatch6.setColorFilter(ColorUtils.blendARGB(owner.getResources().getColor(R.color.full_transparent), owner.getResources().getColor(R.color.material_red_800), ((float) (100 - i)) * 0.7F / 100.0F), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
