/*
 * Tracks which of four body parts (flags bw, bd, fw, fd) is selected and, for each part, which of
 * three level options is chosen. The chosen level code is stored in selectionStates under the
 * part's key. applySelection either clears the level or writes a new one into the option flags,
 * switches, frame alphas and map, then tints the selected part's image. restoreSelection reads a
 * part's stored code back into the same widgets and flags. The three option flags feed
 * tintByLevel, so they are updated before any tint call.
 */
package app.car.front;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenrezo.pricing.R;

import java.util.HashMap;

import app.base.SimpleBindingFragment;
import app.databinding.CarDoorsBaseBinding;

public class CarPriceBodyLeftFragment extends SimpleBindingFragment<CarDoorsBaseBinding> {

    /**
     * Nothing in this class sets these. getSelectionKey, applySelection and updateBadgeVisibility
     * only read them.
     */
    public boolean bwSelected, bdSelected, fwSelected, fdSelected;
    /**
     * Level code per part key: 0 after a clear, otherwise the labelId passed to applySelection.
     * restoreSelection acts only on 1, 2 and 3.
     */
    public HashMap<String,Integer> selectionStates = new HashMap<>();

    /**
     * restoreSelection leaves at most one of these true. applySelection copies whatever its caller
     * passes.
     */
    public boolean firstOptionChecked = false;
    public boolean secondOptionChecked = false;
    public boolean thirdOptionChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.car_price_body_left_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each listener gets this fragment so it can reach its flags, map and binding.
        binding.bwButton.setOnClickListener(new BwToggleClickListener(this));
        binding.bdButton.setOnClickListener(new BdToggleClickListener(this));
        binding.fwButton.setOnClickListener(new FwToggleClickListener(this));
        binding.fdButton.setOnClickListener(new ToggleClickListener3(this));

        // بخش دوم
        binding.firstSwitch.setOnClickListener(new PanelClickListener(this));
        binding.firstFrame.setOnClickListener(new CheckedToggleListener(this));
        binding.secondSwitch.setOnClickListener(new SectionToggleListener(this));
        binding.secondFrame.setOnClickListener(new CheckedSectionListener(this));
        binding.thirdSwitch.setOnClickListener(new FeatureToggleListener(this));
        binding.thirdFrame.setOnClickListener(new ToggleClickListener2(this));
    }
    
    /**
     * Checks bw, bd, fd, fw in that order and returns the first set flag's key, so if two flags
     * are set the earlier one wins. With none set, a clear stores the entry ss -> 0.
     */
    public final String getSelectionKey() {
        if (bwSelected) return "bw";
        if (bdSelected) return "bd";
        if (fdSelected) return "fd";
        if (fwSelected) return "fw";
        return "ss"; // no part selected
    }

    /**
     * Uses the first true option flag, in first, second, third order, and falls back to the green
     * resource when none is checked, as after a clear in applySelection.
     */
    public final void tintByLevel(ImageView imageView) {
        if (firstOptionChecked) {
            imageView.setColorFilter(getResources().getColor(R.color.material_red_200_car_trans));
        } else if (secondOptionChecked) {
            imageView.setColorFilter(getResources().getColor(R.color.material_red_400_car_trans));
        } else if (thirdOptionChecked) {
            imageView.setColorFilter(getResources().getColor(R.color.material_red_800_car_trans));
        } else {
            imageView.setColorFilter(getResources().getColor(R.color.material_green_600_trans));
        }
    }

    /**
     * With fullRepaint true, it unchecks the given button, stores 0 for the current key, dims only
     * the given layout to 0.6 and clears all three option flags. Otherwise it copies the three
     * checked values into the flags and switches, sets each frame's alpha and stores labelId.
     * Either way it then tints the image of the first selected part, in fw, fd, bw, bd order, and
     * tints nothing if no part is selected. Example: a clear with only fwSelected true stores fw
     * -> 0 and tints frontWingImage green.
     */
    public static void applySelection(
            CarPriceBodyLeftFragment carPriceRightFactorFragment ,
            boolean fullRepaint, MaterialRadioButton button, FrameLayout layout,
            boolean thirdChecked, boolean secondChecked, boolean firstChecked,
            float thirdAlpha, float secondAlpha, float firstAlpha, int labelId) {

        if (fullRepaint) {
            button.setChecked(false);
            carPriceRightFactorFragment.selectionStates.put(carPriceRightFactorFragment.getSelectionKey(), 0);
            layout.setAlpha(0.6f);
            carPriceRightFactorFragment.firstOptionChecked = carPriceRightFactorFragment.secondOptionChecked = carPriceRightFactorFragment.thirdOptionChecked = false;

        } else {
            carPriceRightFactorFragment.firstOptionChecked = firstChecked;
            carPriceRightFactorFragment.secondOptionChecked = secondChecked;
            carPriceRightFactorFragment.thirdOptionChecked = thirdChecked;
            carPriceRightFactorFragment.binding.thirdSwitch.setChecked(thirdChecked);
            carPriceRightFactorFragment.binding.secondSwitch.setChecked(secondChecked);
            carPriceRightFactorFragment.binding.firstSwitch.setChecked(firstChecked);

            carPriceRightFactorFragment.binding.thirdFrame.setAlpha(thirdAlpha);
            carPriceRightFactorFragment.binding.secondFrame.setAlpha(secondAlpha);
            carPriceRightFactorFragment.binding.firstFrame.setAlpha(firstAlpha);
            carPriceRightFactorFragment.selectionStates.put(carPriceRightFactorFragment.getSelectionKey(), labelId);
        }

        if (carPriceRightFactorFragment.fwSelected) carPriceRightFactorFragment.tintByLevel(carPriceRightFactorFragment.binding.frontWingImage);
        else if (carPriceRightFactorFragment.fdSelected) carPriceRightFactorFragment.tintByLevel(carPriceRightFactorFragment.binding.frontDoorImage );
        else if (carPriceRightFactorFragment.bwSelected) carPriceRightFactorFragment.tintByLevel(carPriceRightFactorFragment.binding.backWingImage);
        else if (carPriceRightFactorFragment.bdSelected) carPriceRightFactorFragment.tintByLevel(carPriceRightFactorFragment.binding.backDoorImage);

    }

    /**
     * Hides detailLinear only when all four part flags are false. It never sets it visible.
     */
    public static void updateBadgeVisibility(CarPriceBodyLeftFragment carPriceRightFactorFragment) {
        if (!carPriceRightFactorFragment.bwSelected && !carPriceRightFactorFragment.bdSelected && !carPriceRightFactorFragment.fdSelected && !carPriceRightFactorFragment.fwSelected)
            carPriceRightFactorFragment.binding.detailLinear.setVisibility(View.GONE);
    }

    /**
     * Sets the detail title, then maps the stored code for key onto the widgets. A code of 1, 2 or
     * 3 checks that switch, gives its frame alpha 1, dims the other two to 0.6 and sets only its
     * option flag. A missing, zero or negative code unchecks all switches and shows every frame at
     * full alpha. A code above 3 matches no branch, so only the title changes.
     */
    public static void restoreSelection(CarPriceBodyLeftFragment carPriceRightFactorFragment, String key, String descriptionTitle) {
        carPriceRightFactorFragment.binding.detailText.setText(descriptionTitle);
        final Integer val = carPriceRightFactorFragment.selectionStates.get(key);
        if (val != null && val > 0) {
            if (val == 1) {
                carPriceRightFactorFragment.binding.thirdSwitch.setChecked(false);
                carPriceRightFactorFragment.binding.secondSwitch.setChecked(false);
                carPriceRightFactorFragment.binding.firstSwitch.setChecked(true);
                carPriceRightFactorFragment.binding.thirdFrame.setAlpha(0.6f);
                carPriceRightFactorFragment.binding.secondFrame.setAlpha(0.6f);
                carPriceRightFactorFragment.binding.firstFrame.setAlpha(1f);
                carPriceRightFactorFragment.firstOptionChecked = true;
                carPriceRightFactorFragment.secondOptionChecked = false;
                carPriceRightFactorFragment.thirdOptionChecked = false;
            } else if (val == 2) {
                carPriceRightFactorFragment.binding.thirdSwitch.setChecked(false);
                carPriceRightFactorFragment.binding.secondSwitch.setChecked(true);
                carPriceRightFactorFragment.binding.firstSwitch.setChecked(false);
                carPriceRightFactorFragment.binding.thirdFrame.setAlpha(0.6f);
                carPriceRightFactorFragment.binding.secondFrame.setAlpha(1f);
                carPriceRightFactorFragment.binding.firstFrame.setAlpha(0.6f);
                carPriceRightFactorFragment.firstOptionChecked = false;
                carPriceRightFactorFragment.secondOptionChecked = true;
                carPriceRightFactorFragment.thirdOptionChecked = false;
            } else if (val == 3) {
                carPriceRightFactorFragment.binding.thirdSwitch.setChecked(true);
                carPriceRightFactorFragment.binding.secondSwitch.setChecked(false);
                carPriceRightFactorFragment.binding.firstSwitch.setChecked(false);
                carPriceRightFactorFragment.binding.thirdFrame.setAlpha(1f);
                carPriceRightFactorFragment.binding.secondFrame.setAlpha(0.6f);
                carPriceRightFactorFragment.binding.firstFrame.setAlpha(0.6f);
                carPriceRightFactorFragment.firstOptionChecked = false;
                carPriceRightFactorFragment.secondOptionChecked = false;
                carPriceRightFactorFragment.thirdOptionChecked = true;
            }
        } else {
            carPriceRightFactorFragment.binding.thirdSwitch.setChecked(false);
            carPriceRightFactorFragment.binding.secondSwitch.setChecked(false);
            carPriceRightFactorFragment.binding.firstSwitch.setChecked(false);
            carPriceRightFactorFragment.binding.thirdFrame.setAlpha(1f);
            carPriceRightFactorFragment.binding.secondFrame.setAlpha(1f);
            carPriceRightFactorFragment.binding.firstFrame.setAlpha(1f);
            carPriceRightFactorFragment.firstOptionChecked = false;
            carPriceRightFactorFragment.secondOptionChecked = false;
            carPriceRightFactorFragment.thirdOptionChecked = false;
        }
    }
}
