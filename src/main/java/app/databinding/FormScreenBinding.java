/*
 * Holds typed references to the views of a vehicle form screen, and keeps most of them under two
 * names: a field named after the layout view and an alias field used elsewhere. The abstract class
 * has no binding logic of its own. A concrete subclass passes the views to the constructor. The
 * constructor first fills the layout-named fields, then points the aliases at the same objects.
 * Several aliases share one view, so visibility, text or a listener set through one name shows
 * through every name mapped to that view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormScreenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView btnHelp;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;
    /**
     * Typed as ConstraintLayout and filled from the container2 argument, not from the FrameLayout
     * that arrives as container.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView iconCamera;
    @NonNull
    public final android.widget.ImageView iconDelete;
    @NonNull
    public final android.widget.ImageView iconEdit;
    @NonNull
    public final android.widget.ImageView iconRotate;
    @NonNull
    public final android.widget.ImageView iconScale;
    @NonNull
    public final android.widget.ImageView iconShare;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.cardview.widget.CardView infoCard;
    /**
     * The editable name text; nameTextLayout below is its TextInputLayout, and the pair is exposed
     * again as nameInput and nameInputLayout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText name;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameTextLayout;
    /**
     * Exposed again as detailsLayout; plateLeft and plateRight become chevronIcon and arrowIcon.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout plateLayout;
    @NonNull
    public final android.widget.ImageView plateLeft;
    @NonNull
    public final android.widget.ImageView plateRight;
    /**
     * A ProgressView, exposed again as loadingView.
     */
    @NonNull
    public final com.rey.material.widget.ProgressView progress;
    @NonNull
    public final com.rey.material.widget.Spinner spinner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subContainer;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchCar;
    /**
     * Holds a Spinner, the same object exposed later as fuelSpinner.
     */
    @NonNull
    public final com.rey.material.widget.Spinner switchFuel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText textCurrentKilometer;
    /**
     * Exposed again as insuranceLabel.
     */
    @NonNull
    public final android.widget.TextView textCurrentKilometerHint;
    @NonNull
    public final android.widget.TextView textPrice;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText textPriceVal;
    @NonNull
    public final android.widget.TextView textProductionDateTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText textProductionDateTimeVal;
    /**
     * A SwitchCompat, exposed again as insuranceSwitch.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat textProductionDateTimeValStatic;
    @NonNull
    public final android.widget.TextView textProductionDateTimeValStaticHint;
    @NonNull
    public final android.widget.EditText textarea;
    @NonNull
    public final androidx.cardview.widget.CardView vehicleCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText vehicleSerial;
    @NonNull
    public final android.widget.TextView vehicleSerialText;
    @NonNull
    public final android.widget.LinearLayout watchContainer;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat watchVehicle;

    // The same views under the names ReminderFragment and its callbacks read; the day1 to day7
    // icons of reminder_frag are photoIcon to flipIcon, and nameLayout is the kmText label.
    public final android.widget.TextView titleText;
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView helpIcon;
    /**
     * deleteButton and zoomIcon are both iconView, so a click listener set through one replaces
     * the listener set through the other.
     */
    public final android.widget.ImageView deleteButton;
    public final android.widget.ImageView zoomIcon;
    public final androidx.appcompat.widget.AppCompatEditText codeInput;
    /**
     * kilometerCard and kilometerOption are both infoCard.
     */
    public final androidx.cardview.widget.CardView kilometerCard;
    public final androidx.cardview.widget.CardView kilometerOption;
    /**
     * footerCard and dateOption are both vehicleCard.
     */
    public final androidx.cardview.widget.CardView footerCard;
    public final androidx.cardview.widget.CardView dateOption;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    public final android.widget.TextView priceLabel;
    public final android.widget.TextView dateLabel;
    public final com.rey.material.widget.Spinner fuelSpinner;
    public final androidx.appcompat.widget.AppCompatEditText mileageInput;
    /**
     * sharedSwitch and weeklyCheck are the same watchVehicle switch, so their checked states
     * cannot differ.
     */
    public final androidx.appcompat.widget.SwitchCompat sharedSwitch;
    public final androidx.appcompat.widget.SwitchCompat weeklyCheck;
    public final android.widget.LinearLayout extrasLayout;
    public final android.widget.ImageView photoIcon;
    public final android.widget.ImageView cameraIcon;
    /**
     * galleryIcon is the iconDelete view, while deleteIcon is iconEdit; the alias names do not
     * follow the source names.
     */
    public final android.widget.ImageView galleryIcon;
    public final android.widget.ImageView deleteIcon;
    public final android.widget.ImageView rotateIcon;
    public final android.widget.ImageView cropIcon;
    public final android.widget.ImageView flipIcon;
    /**
     * autoSwitch and monthlyCheck are both switchCar.
     */
    public final androidx.appcompat.widget.SwitchCompat autoSwitch;
    public final androidx.appcompat.widget.SwitchCompat monthlyCheck;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final com.rey.material.widget.Spinner typeSpinner;
    public final androidx.appcompat.widget.AppCompatEditText dateInput;
    public final androidx.appcompat.widget.SwitchCompat insuranceSwitch;
    public final android.widget.EditText descriptionInput;
    public final android.widget.ImageView chevronIcon;
    public final android.widget.ImageView arrowIcon;
    /**
     * The one alias with no layout-named counterpart: it takes the plateText argument.
     */
    public final android.widget.TextView nameLayout;
    public final android.widget.TextView insuranceLabel;
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    /**
     * priceInput and contentInput are both textPriceVal, so text written through either shows in
     * the same field.
     */
    public final com.google.android.material.textfield.TextInputEditText priceInput;
    public final com.google.android.material.textfield.TextInputEditText contentInput;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final com.rey.material.widget.ProgressView loadingView;

    /**
     * A subclass must pass the views in exactly this order. Many neighbours share a type, such as
     * the ImageView run from icon to iconView, so a swap still compiles but binds a view to the
     * wrong field.
     */
    public FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.ImageView btnHelp
        , android.widget.FrameLayout container
        , com.google.android.material.button.MaterialButton btnSubmit
        , androidx.constraintlayout.widget.ConstraintLayout container2
        , android.widget.ImageView icon
        , android.widget.ImageView iconCamera
        , android.widget.ImageView iconDelete
        , android.widget.ImageView iconEdit
        , android.widget.ImageView iconRotate
        , android.widget.ImageView iconScale
        , android.widget.ImageView iconShare
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.Guideline g
        , androidx.constraintlayout.widget.Guideline g2
        , androidx.constraintlayout.widget.Guideline g3
        , androidx.cardview.widget.CardView infoCard
        , com.google.android.material.textfield.TextInputEditText name
        , com.google.android.material.textfield.TextInputLayout nameTextLayout
        , androidx.constraintlayout.widget.ConstraintLayout plateLayout
        , android.widget.ImageView plateLeft
        , android.widget.ImageView plateRight
        , android.widget.TextView plateText
        , com.rey.material.widget.ProgressView progress
        , com.rey.material.widget.Spinner spinner
        , androidx.constraintlayout.widget.ConstraintLayout subContainer
        , androidx.appcompat.widget.SwitchCompat switchCar
        , com.rey.material.widget.Spinner switchFuel
        , androidx.appcompat.widget.AppCompatEditText textCurrentKilometer
        , android.widget.TextView textCurrentKilometerHint
        , android.widget.TextView textPrice
        , com.google.android.material.textfield.TextInputEditText textPriceVal
        , com.google.android.material.textfield.TextInputLayout textPriceValLayout
        , android.widget.TextView textProductionDateTime
        , androidx.appcompat.widget.AppCompatEditText textProductionDateTimeVal
        , androidx.appcompat.widget.SwitchCompat textProductionDateTimeValStatic
        , android.widget.TextView textProductionDateTimeValStaticHint
        , android.widget.EditText textarea
        , android.widget.TextView textProductionDateTimeValWheel
        , android.widget.TextView title
        , androidx.cardview.widget.CardView vehicleCard
        , androidx.appcompat.widget.AppCompatEditText vehicleSerial
        , android.widget.TextView vehicleSerialText
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline19
        , androidx.constraintlayout.widget.Guideline guideline20
        , androidx.constraintlayout.widget.Guideline guideline22
        , androidx.constraintlayout.widget.Guideline guideline24
        , androidx.constraintlayout.widget.Guideline guideline25
        , androidx.constraintlayout.widget.Guideline guideline26
        , android.widget.LinearLayout watchContainer
        , androidx.appcompat.widget.SwitchCompat watchVehicle
        ) {
        // Java requires the ViewDataBinding constructor first; the component, root view and local
        // field count go straight to it.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnHelp = btnHelp;
        this.btnSubmit = btnSubmit;
        this.container = container2;
        this.icon = icon;
        this.iconCamera = iconCamera;
        this.iconDelete = iconDelete;
        this.iconEdit = iconEdit;
        this.iconRotate = iconRotate;
        this.iconScale = iconScale;
        this.iconShare = iconShare;
        this.iconView = iconView;
        this.infoCard = infoCard;
        this.name = name;
        this.nameTextLayout = nameTextLayout;
        this.plateLayout = plateLayout;
        this.plateLeft = plateLeft;
        this.plateRight = plateRight;
        this.progress = progress;
        this.spinner = spinner;
        this.subContainer = subContainer;
        this.switchCar = switchCar;
        this.switchFuel = switchFuel;
        this.textCurrentKilometer = textCurrentKilometer;
        this.textCurrentKilometerHint = textCurrentKilometerHint;
        this.textPrice = textPrice;
        this.textPriceVal = textPriceVal;
        this.textProductionDateTime = textProductionDateTime;
        this.textProductionDateTimeVal = textProductionDateTimeVal;
        this.textProductionDateTimeValStatic = textProductionDateTimeValStatic;
        this.textProductionDateTimeValStaticHint = textProductionDateTimeValStaticHint;
        this.textarea = textarea;
        this.vehicleCard = vehicleCard;
        this.vehicleSerial = vehicleSerial;
        this.vehicleSerialText = vehicleSerialText;
        this.watchContainer = watchContainer;
        this.watchVehicle = watchVehicle;
        // the views again under the names the reminder screen reads
        this.titleText = vehicleSerialText;
        this.backIcon = back;
        this.helpIcon = btnHelp;
        this.deleteButton = iconView;
        this.zoomIcon = iconView;
        this.codeInput = vehicleSerial;
        this.kilometerCard = infoCard;
        this.kilometerOption = infoCard;
        this.footerCard = vehicleCard;
        this.dateOption = vehicleCard;
        this.rootLayout = container2;
        this.detailsLayout = plateLayout;
        this.priceLabel = textPrice;
        this.dateLabel = textProductionDateTime;
        this.fuelSpinner = switchFuel;
        this.mileageInput = textCurrentKilometer;
        this.sharedSwitch = watchVehicle;
        this.weeklyCheck = watchVehicle;
        this.extrasLayout = watchContainer;
        this.photoIcon = icon;
        this.cameraIcon = iconCamera;
        this.galleryIcon = iconDelete;
        this.deleteIcon = iconEdit;
        this.rotateIcon = iconRotate;
        this.cropIcon = iconScale;
        this.flipIcon = iconShare;
        this.autoSwitch = switchCar;
        this.monthlyCheck = switchCar;
        this.bottomLayout = subContainer;
        this.typeSpinner = spinner;
        this.dateInput = textProductionDateTimeVal;
        // insuranceSwitch is textProductionDateTimeValStatic, while insuranceLabel further down is
        // textCurrentKilometerHint.
        this.insuranceSwitch = textProductionDateTimeValStatic;
        this.descriptionInput = textarea;
        this.chevronIcon = plateLeft;
        this.arrowIcon = plateRight;
        this.nameLayout = plateText;
        this.insuranceLabel = textCurrentKilometerHint;
        this.nameInputLayout = nameTextLayout;
        this.nameInput = name;
        this.priceInput = textPriceVal;
        this.contentInput = textPriceVal;
        this.submitButton = btnSubmit;
        // Every final field, alias or not, has to be assigned in this constructor, so a new alias
        // field needs its own line here or the class will not compile.
        this.loadingView = progress;
    }

}
