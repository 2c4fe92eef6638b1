/*
 * Abstract binding base for a settings form that keeps its editable controls as public final
 * fields: three spinners, five EditText inputs, two TextInputEditText inputs, a switch, a save
 * button, a logo image and a progress loader. Its constructor receives one long positional list of
 * views and stores those controls. The fields are never reassigned after construction, and the
 * class holds no rebinding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsFormBinding2 extends ViewDataBinding {

    /**
     * This is a com.rey.material.widget.Spinner, not android.widget.Spinner; modelSpinner and
     * categorySpinner share the same type.
     */
    public final com.rey.material.widget.Spinner typeSpinner;

    public final android.widget.ImageView logoImg;

    /**
     * One of five plain EditText inputs, together with phoneEdt, addressEdt, settingsmessageedt
     * and codeEdt.
     */
    public final android.widget.EditText nameEdt;

    public final com.rey.material.widget.Button saveBtn;

    public final android.widget.EditText phoneEdt;

    public final com.google.android.material.switchmaterial.SwitchMaterial enableSwitch;

    public final com.rey.material.widget.ProgressView loader;

    public final android.widget.EditText addressEdt;

    public final android.widget.EditText settingsmessageedt;

    /**
     * editTextStart and editTextEnd are Material TextInputEditText fields, whereas the other text
     * inputs are plain EditText.
     */
    public final com.google.android.material.textfield.TextInputEditText editTextStart;

    public final com.google.android.material.textfield.TextInputEditText editTextEnd;

    public final com.rey.material.widget.Spinner modelSpinner;

    public final android.widget.EditText codeEdt;

    public final com.rey.material.widget.Spinner categorySpinner;

    /**
     * Arguments are bound by position, and many share a type (ImageView, TextView, EditText,
     * MaterialCardView, Guideline). Two swapped arguments therefore compile and silently put the
     * wrong view in a field, so the parameter order here must match the caller's argument order
     * exactly.
     */
    public SettingsFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backBtn, com.rey.material.widget.Spinner typeSpinner, android.widget.ImageView logoImg, android.widget.ImageView btnClear, android.widget.ImageView imgDelete, android.widget.ImageView photoBtn, android.widget.ImageView userLogoImg, android.widget.EditText nameEdt, android.widget.TextView txtTitle, com.rey.material.widget.Button saveBtn, android.widget.EditText phoneEdt, android.widget.TextView txtSubTitle, com.google.android.material.switchmaterial.SwitchMaterial enableSwitch, com.google.android.material.card.MaterialCardView settingsTopCardView, android.widget.ImageView settingsUserLogoImg, android.widget.HorizontalScrollView settingsMarketersHorizontalScrollview, android.widget.TextView txtMrketers, com.rey.material.widget.ProgressView loader, android.widget.EditText addressEdt, android.widget.TextView hintEdt, android.widget.TextView addressTitleEdt, android.widget.EditText settingsmessageedt, com.google.android.material.textfield.TextInputEditText editTextStart, com.google.android.material.textfield.TextInputEditText editTextEnd, com.rey.material.widget.Spinner modelSpinner, com.google.android.material.card.MaterialCardView settingsMarketerCardview1, android.widget.ImageView settingsMarketerLogo1, com.google.android.material.card.MaterialCardView settingsMarketerCardview2, android.widget.ImageView settingsMarketerLogo2, com.google.android.material.card.MaterialCardView settingsMarketerCardview3, android.widget.ImageView settingsMarketerLogo3, android.widget.TextView textShowMore, android.widget.EditText codeEdt, androidx.constraintlayout.widget.Guideline guideline, androidx.constraintlayout.widget.Guideline guideline2, androidx.constraintlayout.widget.Guideline guideline3, androidx.constraintlayout.widget.Guideline guideline4, androidx.constraintlayout.widget.Guideline guideline5, com.rey.material.widget.Spinner categorySpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeSpinner = typeSpinner;
        this.logoImg = logoImg;
        this.nameEdt = nameEdt;
        this.saveBtn = saveBtn;
        this.phoneEdt = phoneEdt;
        this.enableSwitch = enableSwitch;
        this.loader = loader;
        this.addressEdt = addressEdt;
        this.settingsmessageedt = settingsmessageedt;
        this.editTextStart = editTextStart;
        this.editTextEnd = editTextEnd;
        this.modelSpinner = modelSpinner;
        this.codeEdt = codeEdt;
        this.categorySpinner = categorySpinner;
    }
}
