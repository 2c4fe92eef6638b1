/*
 * Connects the name input and each seek bar in the layout to its own listener, and passes this
 * fragment to every listener so it can read and update the shared binding. getLayoutId returns the
 * layout resource that the base class uses for this screen.
 */
package app.car.front;

import android.os.Bundle;
import android.view.View;

import app.base.SimpleBindingFragment;
import app.databinding.SettingsFormBinding3;

import com.fenrezo.pricing.R;

public class CarPriceCompleteFragment extends SimpleBindingFragment<SettingsFormBinding3> {
    public long lastUpdateTime = 0;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.nameInput.addTextChangedListener(new PriceTextWatcher(this));
        binding.contrastSeekBar.setOnSeekBarChangeListener(new PriceSeekBarListener(this));
        binding.alphaSeekBar.setOnSeekBarChangeListener(new FirstTintSeekListener(this));
        binding.hueSeekBar.setOnSeekBarChangeListener(new SecondTintSeekListener(this));
        binding.redSeekBar.setOnSeekBarChangeListener(new ThirdTintSeekListener(this));
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new FourthTintSeekListener(this));
        binding.saturationSeekBar.setOnSeekBarChangeListener(new FifthTintSeekListener(this));
        binding.blueSeekBar.setOnSeekBarChangeListener(new SixthTintSeekListener(this));
        binding.greenSeekBar.setOnSeekBarChangeListener(new PriceProgressListener(this));

        // Flushes pending data-binding changes so the views show the bound state right away
        // instead of at the next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_price_complete_frag;
    }
}
