/*
 * Abstract base for a profile form binding that exposes each widget under two or three names. The
 * constructor stores the views in the primary fields and then points every alias field at one of
 * those same objects, so a call through scrollView, nameInput or firstField reaches profileForm,
 * firstNameEditText or textinputEditText4. Subclasses pass each view once; the aliases need no
 * arguments of their own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Spinner;

/**
 * Describes the binding contract of the profile form layout.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {
    /** Spinner for selecting the real person type. */
    @NonNull
    public final Spinner realType;

    /** Input field for the first name. */
    @NonNull
    public final AppCompatEditText firstNameEditText;

    /** Input field for the last name. */
    @NonNull
    public final AppCompatEditText lastNameEditText;

    /** Spinner for the gender options. */
    @NonNull
    public final Spinner genderSpinner;

    /** Input field for the national id. */
    @NonNull
    public final AppCompatEditText nationalIdEditText;

    /** Scroll view of the form. */
    @NonNull
    public final NestedScrollView profileForm;

    /**
     * First of three edit-text and layout pairs numbered 4 to 6; each pair also has aliases
     * declared below.
     */
    @NonNull
    public final TextInputEditText textinputEditText4;

    @NonNull
    public final TextInputLayout textinputLayout4;

    @NonNull
    public final TextInputEditText textinputEditText5;

    @NonNull
    public final TextInputLayout textinputLayout5;

    @NonNull
    public final TextInputEditText textinputEditText6;

    @NonNull
    public final TextInputLayout textinputLayout6;

    /** Spinner for the accountant sex options. */
    @NonNull
    public final AppCompatSpinner accountantSex;

    /** Input field for the accountant mobile number. */
    @NonNull
    public final AppCompatEditText accountantMobile;

    @NonNull
    public final FrameLayout textContainer;

    @NonNull
    public final SwitchCompat accountantSwich;

    // The same views under the names CarInfoFragment and its plate watchers read
    // (complete_car_info_frag: the plate's country code is the first field, its two-digit code the
    // second, its three-digit code the third; colour, fuel and plate-letter spinners in that order).
    public final NestedScrollView scrollView;
    /**
     * firstSpinner is realType and secondSpinner is genderSpinner; thirdSpinner is the
     * AppCompatSpinner accountantSex.
     */
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final AppCompatSpinner thirdSpinner;
    /**
     * surnameInput is lastNameEditText, noteInput is accountantMobile, numberInput is
     * nationalIdEditText and nameInput is firstNameEditText.
     */
    public final AppCompatEditText surnameInput;
    public final AppCompatEditText noteInput;
    public final AppCompatEditText numberInput;
    public final AppCompatEditText nameInput;
    /**
     * firstField and fourthInput both refer to textinputEditText4; firstLayout and
     * firstInputLayout both refer to textinputLayout4.
     */
    public final TextInputEditText firstField;
    public final TextInputEditText fourthInput;
    public final TextInputLayout firstLayout;
    public final TextInputLayout firstInputLayout;
    /**
     * secondField refers to textinputEditText5; secondLayout and secondInputLayout both refer to
     * textinputLayout5.
     */
    public final TextInputEditText secondField;
    public final TextInputLayout secondLayout;
    public final TextInputLayout secondInputLayout;
    /**
     * thirdField and thirdInput refer to textinputEditText6; thirdLayout and thirdInputLayout
     * refer to textinputLayout6.
     */
    public final TextInputEditText thirdField;
    public final TextInputEditText thirdInput;
    public final TextInputLayout thirdLayout;
    public final TextInputLayout thirdInputLayout;
    /**
     * noteContainer refers to textContainer.
     */
    public final FrameLayout noteContainer;

    /**
     * Constructs a new binding instance with all the required widget references.
     */
    public ProfileFormBinding(
            Object component,
            View root,
            int localFieldCount,
            AppCompatEditText firstNameEditText,
            Spinner realType,
            AppCompatEditText lastNameEditText,
            Spinner genderSpinner,
            Guideline guideline2,
            Guideline guideline3,
            Guideline guideline4,
            AppCompatEditText nationalIdEditText,
            NestedScrollView profileForm,
            TextInputEditText textinputEditText4,
            TextInputLayout textinputLayout4,
            TextInputEditText textinputEditText5,
            TextInputLayout textinputLayout5,
            FrameLayout panelProfileContainer,
            TextInputEditText textinputEditText6,
            TextInputLayout textinputLayout6,
            AppCompatSpinner accountantSex,
            AppCompatEditText accountantMobile,
            FrameLayout textContainer,
            SwitchCompat accountantSwich) {
        super(component, root, localFieldCount);
        this.firstNameEditText = firstNameEditText;
        this.realType = realType;
        this.lastNameEditText = lastNameEditText;
        this.genderSpinner = genderSpinner;
        this.nationalIdEditText = nationalIdEditText;
        this.profileForm = profileForm;
        this.textinputEditText4 = textinputEditText4;
        this.textinputLayout4 = textinputLayout4;
        this.textinputEditText5 = textinputEditText5;
        this.textinputLayout5 = textinputLayout5;
        this.textinputEditText6 = textinputEditText6;
        this.textinputLayout6 = textinputLayout6;
        this.accountantSex = accountantSex;
        this.accountantMobile = accountantMobile;
        this.textContainer = textContainer;
        this.accountantSwich = accountantSwich;
        // Aliases are taken from the same parameters as the primaries, so every name in a group
        // holds one object; the fields are final, so no group can later split.
        this.scrollView = profileForm;
        this.firstSpinner = realType;
        this.secondSpinner = genderSpinner;
        this.thirdSpinner = accountantSex;
        this.surnameInput = lastNameEditText;
        this.noteInput = accountantMobile;
        this.numberInput = nationalIdEditText;
        this.nameInput = firstNameEditText;
        this.firstField = textinputEditText4;
        // Example: firstField.setText("x") followed by fourthInput.getText() returns "x", because
        // both act on textinputEditText4.
        this.fourthInput = textinputEditText4;
        this.firstLayout = textinputLayout4;
        this.firstInputLayout = textinputLayout4;
        this.secondField = textinputEditText5;
        this.secondLayout = textinputLayout5;
        this.secondInputLayout = textinputLayout5;
        this.thirdField = textinputEditText6;
        this.thirdInput = textinputEditText6;
        this.thirdLayout = textinputLayout6;
        this.thirdInputLayout = textinputLayout6;
        this.noteContainer = textContainer;
    }
}
