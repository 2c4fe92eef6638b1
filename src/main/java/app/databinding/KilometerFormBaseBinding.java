/*
 * Holds the kilometer entry form's layout, inputs, buttons and loader as final fields, each set
 * once from arguments that a subclass passes in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;

public abstract class KilometerFormBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final EditText averageKmEditText;

    public final SwitchCompat averageSwitch;

    /**
     * This Button is the widget-library type from the imports, not android.widget.Button.
     */
    public final Button enterButton;

    public final TextInputEditText kilometerEditText;

    public final TextInputLayout kilometerLayout;

    public final Button kmDetailButton;

    public final ImageView kmMinusButton;

    public final ImageView kmPlusButton;

    /**
     * A ProgressView from the same widget library, kept so that callers can show or hide the
     * loading state.
     */
    public final ProgressView loader;

    /**
     * The parameters mix views and guidelines in an order that sorts them by layout id. Three
     * guidelines sit between enterButton and kilometerEditText and three more follow loader, so a
     * subclass must match this order slot for slot.
     */
    public KilometerFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, EditText averageKmEditText, SwitchCompat averageSwitch,
        TextView averageTitle, Button enterButton, Guideline g1Guideline, Guideline g4Guideline,
        Guideline g7Guideline, TextInputEditText kilometerEditText,
        TextInputLayout kilometerLayout, Button kmDetailButton, ImageView kmMinusButton,
        ImageView kmPlusButton, TextView kmText, ProgressView loader,
        Guideline v1Guideline, Guideline v4Guideline, Guideline v7Guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.averageKmEditText = averageKmEditText;
        this.averageSwitch = averageSwitch;
        this.enterButton = enterButton;
        this.kilometerEditText = kilometerEditText;
        this.kilometerLayout = kilometerLayout;
        this.kmDetailButton = kmDetailButton;
        this.kmMinusButton = kmMinusButton;
        this.kmPlusButton = kmPlusButton;
        this.loader = loader;
    }
}
