package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.rey.material.widget.Button;

/**
 * Base binding of choose_pay_type_dialog_frag: three choices, the rules check and the confirm button.
 */
public abstract class RulesDialogBindingBase extends ViewDataBinding {
    public final FrameLayout firstFrame;
    public final MaterialRadioButton firstSwitch;
    public final Button okBtn;
    public final MaterialCheckBox ruleSwitch;
    public final TextView ruleText;
    public final FrameLayout rulesFrame;
    public final FrameLayout secondFrame;
    public final MaterialRadioButton secondSwitch;
    public final FrameLayout thirdFrame;
    public final MaterialRadioButton thirdSwitch;

    protected RulesDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout firstFrame,
            MaterialRadioButton firstSwitch,
            Button okBtn,
            MaterialCheckBox ruleSwitch,
            TextView ruleText,
            FrameLayout rulesFrame,
            FrameLayout secondFrame,
            MaterialRadioButton secondSwitch,
            FrameLayout thirdFrame,
            MaterialRadioButton thirdSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFrame = firstFrame;
        this.firstSwitch = firstSwitch;
        this.okBtn = okBtn;
        this.ruleSwitch = ruleSwitch;
        this.ruleText = ruleText;
        this.rulesFrame = rulesFrame;
        this.secondFrame = secondFrame;
        this.secondSwitch = secondSwitch;
        this.thirdFrame = thirdFrame;
        this.thirdSwitch = thirdSwitch;
    }
}
