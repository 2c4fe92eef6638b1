/*
 * Holds the grading state for the parts keyed bw, bd, fd and fw: four part flags name the open
 * part, three option flags mirror which of three radio rows is chosen, and savedSelections keeps a
 * level per part. Listeners wired in onViewCreated call applySelectionState, which picks or clears
 * a level for the key from currentSelectionKey and retints that part's icon. restoreSelection
 * repaints the rows and flags from a saved level. tintView reads the option flags, so they must be
 * set before it runs.
 */
package app.car.front;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.base.SimpleBindingFragment;
import app.databinding.RadioOptionsBinding2;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenrezo.pricing.R;

import java.util.HashMap;

public class CarPriceRightFragment extends SimpleBindingFragment<RadioOptionsBinding2> {
    /**
     * Part flags; hideOptionsIfNoneSelected hides the option row only when all four are false.
     */
    public boolean BW = false;
    public boolean BD = false;
    public boolean FW = false;
    public boolean FD = false;
    /**
     * Option flags; restoreSelection pairs firstOptionChecked with firstRadio and level 1,
     * secondOptionChecked with secondRadio and level 2, and thirdOptionChecked with thirdRadio and
     * level 3.
     */
    public boolean firstOptionChecked = false;
    public boolean secondOptionChecked = false;
    public boolean thirdOptionChecked = false;
    // selected level (1-3) per part key, 0 when cleared
    public HashMap<String, Integer> savedSelections = new HashMap<>();

    /**
     * Uses the first option flag that is set: level 1 gives red_200, 2 red_400, 3 red_800, and no
     * flag, as right after a level is cleared, gives green.
     */
    public final void tintView(ImageView icon) {
        if (firstOptionChecked) {
            icon.setColorFilter(this.getResources().getColor(R.color.material_red_200_car_trans));
        } else if (secondOptionChecked) {
            icon.setColorFilter(this.getResources().getColor(R.color.material_red_400_car_trans));
        } else if (thirdOptionChecked) {
            icon.setColorFilter(this.getResources().getColor(R.color.material_red_800_car_trans));
        } else {
            icon.setColorFilter(this.getResources().getColor(R.color.material_green_600_trans));
        }
    }

    /**
     * Tests BW, BD, FD, FW in that order; with no part flag set it falls back to "ss", so a level
     * picked then is stored under "ss".
     */
    public final String currentSelectionKey() {
        if (BW) {
            return "bw";
        }
        if (BD) {
            return "bd";
        }
        if (FD) {
            return "fd";
        }
        if (FW) {
            return "fw";
        }
        return "ss";
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_price_body_right_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each label, radio and frame gets its own listener; the three radio listeners and the
        // second-frame listener route into applySelectionState.
        binding.secondLabel.setOnClickListener(new ToggleClickListener4(this));
        binding.firstLabel.setOnClickListener(new BdToggleListener(this));
        binding.fourthLabel.setOnClickListener(new FdToggleListener(this));
        binding.fifthLabel.setOnClickListener(new FwToggleListener(this));
        binding.firstRadio.setOnClickListener(new CheckToggleListener(this));
        binding.firstFrame.setOnClickListener(new PanelCheckToggleListener(this));
        binding.secondRadio.setOnClickListener(new RadioFirstClickListener(this));
        binding.secondFrame.setOnClickListener(new RadioSecondCheckedListener(this));
        binding.thirdRadio.setOnClickListener(new RadioThirdClickListener(this));
        binding.thirdFrame.setOnClickListener(new FilterCheckClickListener(this));
        binding.executePendingBindings();
    }

    /**
     * isChecked says whether the level is already chosen: if so it is cleared, otherwise the rows
     * take the given states and selectionValue is stored. The mapping is crossed: option1Checked
     * and frame1Alpha drive the third row, option3Checked and frame3Alpha the first.
     * RadioThirdClickListener's (true, false, false, 1.0, 0.6, 0.6, 3) therefore checks
     * thirdRadio, sets thirdOptionChecked and stores 3.
     */
    public static void applySelectionState(CarPriceRightFragment owner, boolean isChecked, MaterialRadioButton radioButton, FrameLayout frame, boolean option1Checked, boolean option2Checked, boolean option3Checked, float frame1Alpha, float frame2Alpha, float frame3Alpha, int selectionValue) {
        if (isChecked) {
            // Clearing stores 0 instead of removing the key, dims only the clicked frame and
            // resets every option flag so tintView falls back to green.
            radioButton.setChecked(false);
            owner.savedSelections.put(owner.currentSelectionKey(), 0);
            frame.setAlpha(0.6F);
            owner.firstOptionChecked = false;
            owner.secondOptionChecked = false;
            owner.thirdOptionChecked = false;
        } else {
            owner.firstOptionChecked = option3Checked;
            owner.secondOptionChecked = option2Checked;
            owner.thirdOptionChecked = option1Checked;
            owner.binding.thirdRadio.setChecked(option1Checked);
            owner.binding.secondRadio.setChecked(option2Checked);
            owner.binding.firstRadio.setChecked(option3Checked);
            owner.binding.thirdFrame.setAlpha(frame1Alpha);
            owner.binding.secondFrame.setAlpha(frame2Alpha);
            owner.binding.firstFrame.setAlpha(frame3Alpha);
            owner.savedSelections.put(owner.currentSelectionKey(), selectionValue);
        }
        // Retints the open part's icon with the flags just set, checking FW, FD, BW, BD in turn;
        // with no part flag set no icon changes.
        if (owner.FW) {
            owner.tintView(((RadioOptionsBinding2)owner.binding).seventhIcon);
        } else if (owner.FD) {
            owner.tintView(((RadioOptionsBinding2)owner.binding).sixthIcon);
        } else if (owner.BW) {
            owner.tintView(((RadioOptionsBinding2)owner.binding).firstIcon);
        } else if (owner.BD) {
            owner.tintView(((RadioOptionsBinding2)owner.binding).secondIcon);
        }
    }

    /**
     * This never makes the row visible again; it only hides it.
     */
    public static void hideOptionsIfNoneSelected(CarPriceRightFragment owner) {
        if (owner.BW || owner.BD || owner.FD || owner.FW) {
            return;
        }
        owner.binding.optionRow.setVisibility(View.GONE);
    }

    /**
     * Null or a non-positive level clears all rows at full opacity; 1, 2 or 3 checks the first,
     * second or third row and dims the other two to 0.6.
     */
    public static void restoreSelection(CarPriceRightFragment owner, String selectionKey, String title) {
        owner.binding.thirdLabel.setText(title);
        Integer selectionValue = owner.savedSelections.get(selectionKey);
        if (selectionValue == null || selectionValue <= 0) {
            ((RadioOptionsBinding2) owner.binding).thirdRadio.setChecked(false);
            ((RadioOptionsBinding2) owner.binding).secondRadio.setChecked(false);
            ((RadioOptionsBinding2) owner.binding).firstRadio.setChecked(false);
            ((RadioOptionsBinding2) owner.binding).thirdFrame.setAlpha(1.0F);
            ((RadioOptionsBinding2) owner.binding).secondFrame.setAlpha(1.0F);
            ((RadioOptionsBinding2) owner.binding).firstFrame.setAlpha(1.0F);
            owner.firstOptionChecked = false;
            owner.secondOptionChecked = false;
            owner.thirdOptionChecked = false;
        } else if (selectionValue == 1) {
            ((RadioOptionsBinding2)owner.binding).thirdRadio.setChecked(false);
            ((RadioOptionsBinding2)owner.binding).secondRadio.setChecked(false);
            ((RadioOptionsBinding2)owner.binding).firstRadio.setChecked(true);
            ((RadioOptionsBinding2)owner.binding).thirdFrame.setAlpha(0.6F);
            ((RadioOptionsBinding2)owner.binding).secondFrame.setAlpha(0.6F);
            ((RadioOptionsBinding2)owner.binding).firstFrame.setAlpha(1.0F);
            owner.firstOptionChecked = true;
            owner.secondOptionChecked = false;
            owner.thirdOptionChecked = false;
        } else if (selectionValue == 2) {
            ((RadioOptionsBinding2)owner.binding).thirdRadio.setChecked(false);
            ((RadioOptionsBinding2)owner.binding).secondRadio.setChecked(true);
            ((RadioOptionsBinding2)owner.binding).firstRadio.setChecked(false);
            ((RadioOptionsBinding2)owner.binding).thirdFrame.setAlpha(0.6F);
            ((RadioOptionsBinding2)owner.binding).secondFrame.setAlpha(1.0F);
            ((RadioOptionsBinding2)owner.binding).firstFrame.setAlpha(0.6F);
            owner.firstOptionChecked = false;
            owner.secondOptionChecked = true;
            owner.thirdOptionChecked = false;
        } else {
            // A level above 3 leaves the rows and flags as they were, though thirdLabel already
            // shows the new title.
            if (selectionValue != 3) {
                return;
            }
            ((RadioOptionsBinding2)owner.binding).thirdRadio.setChecked(true);
            ((RadioOptionsBinding2)owner.binding).secondRadio.setChecked(false);
            ((RadioOptionsBinding2)owner.binding).firstRadio.setChecked(false);
            ((RadioOptionsBinding2)owner.binding).thirdFrame.setAlpha(1.0F);
            ((RadioOptionsBinding2)owner.binding).secondFrame.setAlpha(0.6F);
            ((RadioOptionsBinding2)owner.binding).firstFrame.setAlpha(0.6F);
            owner.firstOptionChecked = false;
            owner.secondOptionChecked = false;
            owner.thirdOptionChecked = true;
        }
    }
}
