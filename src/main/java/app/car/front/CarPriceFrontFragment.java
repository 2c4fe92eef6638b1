/*
 * Drives a panel of body categories, each graded on three levels shown as radio buttons inside
 * frames that dim to 0.6 alpha when not picked. Frame clicks such as CheckedRadioClickListener go
 * through updateSelection, which stores the level in selections under getCategoryKey's key and
 * recolors the active category's icon through tintImage. restoreSelection rebuilds the radios,
 * alphas and red flags from that map. The map, the category flags and the three red flags are the
 * state shared by the listeners wired in onViewCreated.
 */
package app.car.front;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenrezo.pricing.R;

import app.base.SimpleBindingFragment;
import app.databinding.RadioOptionsBinding;

import java.util.HashMap;

public class CarPriceFrontFragment extends SimpleBindingFragment<RadioOptionsBinding> {

    /**
     * getCategoryKey returns the first set flag in the order bs, bk, fk, fs, rf.
     */
    public boolean bsChecked = false, bkChecked = false, fsChecked = false, fkChecked = false, rfChecked = false;
    /**
     * These hold the level shown for the active category, and tintImage reads them.
     * restoreSelection sets at most one of them.
     */
    public boolean isRed200 = false, isRed400 = false, isRed800 = false;

    /**
     * Maps a category key to its level. A value of 0 means the choice was cleared, and
     * restoreSelection treats 0 the same as a missing key.
     */
    public HashMap<String, Integer> selections = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.car_price_body_front_frag;
    }



    /**
     * checked is the radio's state as the caller reads it. If it is true, the choice is cleared;
     * if not, the flags, radios and alphas come from the arguments and selectedLevel is stored.
     * value1, value2 and value3 go to frameThree, frameTwo and frameOne. For example, the middle
     * frame passes false, true, false with alphas 0.6, 1, 0.6 and level 2, which matches
     * restoreSelection's level-2 layout.
     */
    public static void updateSelection(CarPriceFrontFragment fragment, boolean checked,
                                MaterialRadioButton radioButton, FrameLayout frameLayout,
                                boolean red800, boolean red400, boolean red200,
                                float value1, float value2, float value3, int selectedLevel) {
        if (checked) {
            // Clearing unchecks only this radio and dims only this frame; the other frames keep
            // their alpha.
            radioButton.setChecked(false);
            fragment.selections.put(fragment.getCategoryKey(), 0);
            frameLayout.setAlpha(0.6f);
            fragment.isRed200 = false;
            fragment.isRed400 = false;
            fragment.isRed800 = false;
        }else{
            fragment.isRed200 = red200;
            fragment.isRed400 = red400;
            fragment.isRed800 = red800;
            fragment.binding.radioThree.setChecked(red800);
            fragment.binding.radioTwo.setChecked(red400);
            fragment.binding.radioOne.setChecked(red200);
            fragment.binding.frameThree.setAlpha(value1);
            fragment.binding.frameTwo.setAlpha(value2);
            fragment.binding.frameOne.setAlpha(value3);
            fragment.selections.put(fragment.getCategoryKey(), selectedLevel);
        }
        // The icon of the first checked category, in the order rf, fs, fk, bs, bk, is recolored
        // from the flags that were just set. If no category is checked, no icon changes.
        if(fragment.rfChecked){
            fragment.tintImage(fragment.binding.iconTen);
        }else if(fragment.fsChecked){
            fragment.tintImage(fragment.binding.iconSeven);
        }else if(fragment.fkChecked){
            fragment.tintImage(fragment.binding.iconSix);
        }else if(fragment.bsChecked){
            fragment.tintImage(fragment.binding.iconTwo);
        }else if(fragment.bkChecked){
            fragment.tintImage(fragment.binding.iconOne);
        }
    }

    /**
     * Collapses the options layout when no category flag is set; this method never shows the
     * layout again.
     */
    public static void hideIfNoneSelected(CarPriceFrontFragment fragment) {
        if(!(fragment.bsChecked || fragment.bkChecked || fragment.fkChecked || fragment.fsChecked || fragment.rfChecked)){
            fragment.binding.optionsLayout.setVisibility(View.GONE);
        }
    }

    public static void restoreSelection(CarPriceFrontFragment fragment, String categoryKey, String title) {
        fragment.binding.titleThree.setText(title);
        // stored level: 1 = red 200, 2 = red 400, 3 = red 800
        Integer selected = fragment.selections.get(categoryKey);

        // A stored level above 3 matches no branch, so only the title changes and the radios,
        // alphas and flags are left as they were.
        if(selected != null && selected > 0){
            if(selected == 1){
                fragment.binding.radioThree.setChecked(false);
                fragment.binding.radioTwo.setChecked(false);
                fragment.binding.radioOne.setChecked(true);
                fragment.binding.frameThree.setAlpha(0.6f);
                fragment.binding.frameTwo.setAlpha(0.6f);
                fragment.binding.frameOne.setAlpha(1f);
                fragment.isRed200 = true;
                fragment.isRed400 = false;
                fragment.isRed800 = false;
            }else if(selected == 2){
                fragment.binding.radioThree.setChecked(false);
                fragment.binding.radioTwo.setChecked(true);
                fragment.binding.radioOne.setChecked(false);
                fragment.binding.frameThree.setAlpha(0.6f);
                fragment.binding.frameTwo.setAlpha(1f);
                fragment.binding.frameOne.setAlpha(0.6f);
                fragment.isRed200 = false;
                fragment.isRed400 = true;
                fragment.isRed800 = false;
            }else if(selected == 3){
                fragment.binding.radioThree.setChecked(true);
                fragment.binding.radioTwo.setChecked(false);
                fragment.binding.radioOne.setChecked(false);
                fragment.binding.frameThree.setAlpha(1f);
                fragment.binding.frameTwo.setAlpha(0.6f);
                fragment.binding.frameOne.setAlpha(0.6f);
                fragment.isRed200 = false;
                fragment.isRed400 = false;
                fragment.isRed800 = true;
            }
        }else{
            // When nothing is picked, every frame is shown at full alpha instead of dimmed.
            fragment.binding.radioThree.setChecked(false);
            fragment.binding.radioTwo.setChecked(false);
            fragment.binding.radioOne.setChecked(false);
            fragment.binding.frameThree.setAlpha(1f);
            fragment.binding.frameTwo.setAlpha(1f);
            fragment.binding.frameOne.setAlpha(1f);
            fragment.isRed200 = false;
            fragment.isRed400 = false;
            fragment.isRed800 = false;
        }
    }

    /**
     * Checks 200 first, then 400, then 800, and falls back to translucent green when no red flag
     * is set.
     */
    public final void tintImage(ImageView imageView) {
        if(isRed200){
            imageView.setColorFilter(getResources().getColor(R.color.material_red_200_car_trans));
        }else if(isRed400){
            imageView.setColorFilter(getResources().getColor(R.color.material_red_400_car_trans));
        }else if(isRed800){
            imageView.setColorFilter(getResources().getColor(R.color.material_red_800_car_trans));
        }else {
            imageView.setColorFilter(getResources().getColor(R.color.material_green_600_trans));
        }
    }

    /**
     * When no category flag is set it returns "ss", so a level stored at that point goes under
     * that fallback key.
     */
    public final String getCategoryKey() {
        if(bsChecked) return "bs";
        else if(bkChecked) return "bk";
        else if(fkChecked) return "fk";
        else if(fsChecked) return "fs";
        else if(rfChecked) return "rf";
        else return "ss";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each listener is built with this fragment, and through it reaches the public flags, the
        // binding and the static helpers.
        binding.titleSix.setOnClickListener(new RfToggleListener(this));
        binding.titleTwo.setOnClickListener(new BsToggleListener(this));
        binding.titleOne.setOnClickListener(new BkToggleListener(this));
        binding.titleFive.setOnClickListener(new FsToggleListener(this));
        binding.titleFour.setOnClickListener(new FkToggleListener(this));
        binding.radioOne.setOnClickListener(new SwitchOneClickListener(this));
        binding.frameOne.setOnClickListener(new CheckedClickListener(this));
        binding.radioTwo.setOnClickListener(new ToggleClickListener(this));
        binding.frameTwo.setOnClickListener(new CheckedRadioClickListener(this));
        binding.radioThree.setOnClickListener(new RentalToggleListener(this));
        binding.frameThree.setOnClickListener(new CheckboxToggleListener(this));
        binding.executePendingBindings();
    }



}
