/*
 * Abstract base for a settings screen binding with eleven SwitchCompat toggles, two LinearLayout
 * containers, four labels, three MaterialButtons, two image views and a NestedScrollView.
 * Subclasses pass the views by position and the constructor keeps them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final SwitchCompat eleventhSwitch;
    @NonNull
    public final SwitchCompat firstSwitch;
    @NonNull
    public final SwitchCompat secondSwitch;
    @NonNull
    public final SwitchCompat thirdSwitch;
    @NonNull
    public final SwitchCompat fourthSwitch;
    @NonNull
    public final SwitchCompat fifthSwitch;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final SwitchCompat sixthSwitch;
    @NonNull
    public final SwitchCompat seventhSwitch;
    @NonNull
    public final SwitchCompat eighthSwitch;
    @NonNull
    public final SwitchCompat ninthSwitch;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final SwitchCompat tenthSwitch;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final MaterialButton secondButton;

    /**
     * Argument order differs from field order: after backIcon come saveButton and then the first
     * five switches. eighthSwitch to eleventhSwitch come near the end, after firstButton and
     * secondButton, and fourthLabel is last.
     */
    public SettingsBinding(final Object obj, final View view, final int n, final ImageView backIcon, final MaterialButton saveButton, final SwitchCompat firstSwitch, final SwitchCompat secondSwitch, final SwitchCompat thirdSwitch, final SwitchCompat fourthSwitch, final SwitchCompat fifthSwitch, final LinearLayout firstContainer, final LinearLayout linearLayout, final TextView firstLabel, final NestedScrollView scrollContainer, final SwitchCompat sixthSwitch, final SwitchCompat seventhSwitch, final TextView secondLabel, final ImageView secondIcon, final LinearLayout secondContainer, final TextView thirdLabel, final MaterialButton firstButton, final MaterialButton secondButton, final SwitchCompat eighthSwitch, final SwitchCompat ninthSwitch, final SwitchCompat tenthSwitch, final SwitchCompat eleventhSwitch, final TextView textView5, final TextView fourthLabel) {
        // n is the local observable field count handed to ViewDataBinding.
        super(obj, view, n);
        this.backIcon = backIcon;
        this.saveButton = saveButton;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.fifthSwitch = fifthSwitch;
        this.firstContainer = firstContainer;
        this.firstLabel = firstLabel;
        this.scrollContainer = scrollContainer;
        this.sixthSwitch = sixthSwitch;
        this.seventhSwitch = seventhSwitch;
        this.secondLabel = secondLabel;
        this.secondIcon = secondIcon;
        this.secondContainer = secondContainer;
        this.thirdLabel = thirdLabel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.eighthSwitch = eighthSwitch;
        this.ninthSwitch = ninthSwitch;
        this.tenthSwitch = tenthSwitch;
        this.eleventhSwitch = eleventhSwitch;
        this.fourthLabel = fourthLabel;
    }
}
