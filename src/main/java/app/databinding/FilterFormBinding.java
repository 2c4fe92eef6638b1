/*
 * Abstract base for a pricing filter form with a fragment variable. The constructor stores sixteen
 * views under positional names, then stores them again under screen-specific aliases. As a result
 * several fields refer to one view instance, and a change made through one name shows through the
 * others.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.Spinner;

public abstract class FilterFormBinding extends ViewDataBinding {
    /**
     * The positional fields name views by type and order of arrival, as the constructor receives
     * them.
     */
    public final SwitchCompat firstSwitch;
    public final ImageView firstIcon;
    public final AppCompatSpinner firstSpinner;
    public final Spinner secondSpinner;
    public final ImageView secondIcon;
    public final AppCompatSpinner thirdSpinner;
    public final Spinner fourthSpinner;
    public final Spinner fifthSpinner;
    public final EditText firstEdit;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final EditText secondEdit;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final AppCompatSpinner sixthSpinner;
    public final SwitchCompat secondSwitch;

    // The same views under the names CarPriceGeneralFragment and its listeners read
    // (car_price_general_frag: priceET is feeInput and feeText, insuranceTimeSpinner monthSpinner,
    // insuranceYearSpinner discountSpinner, bodyInsuranceSwitch insuranceSwitch).
    public final ImageView companyImage;
    public final ImageView carImage;
    public final AppCompatSpinner companySpinner;
    public final AppCompatSpinner carSpinner;
    public final SwitchCompat calendarToggle;
    public final AppCompatSpinner yearSpinner;
    public final ImageView feeMinusButton;
    public final EditText feeInput;
    public final EditText feeText;
    public final ImageView feePlusButton;
    public final ImageView kilometerMinusButton;
    public final EditText kilometerInput;
    public final ImageView kilometerPlusButton;
    public final Spinner colorSpinner;
    public final Spinner monthSpinner;
    public final Spinner discountSpinner;
    public final SwitchCompat insuranceSwitch;

    // The same views under the names CarPricingActivity reads when it builds the pricing request.
    public final EditText odometerEdit;
    public final EditText basePriceEdit;
    public final SwitchCompat bodyInsuranceCheck;
    public final Spinner remainingInsuranceSpinner;
    public final Spinner insuranceDiscountSpinner;
    public final SwitchCompat calendarCheck;
    
    /**
     * Parameter order is positional: callers must pass views in exactly this sequence, or every
     * positional field and alias gets the wrong widget.
     */
    public FilterFormBinding(final Object o, final View view, final int n, final SwitchCompat firstSwitch, final ImageView firstIcon, final AppCompatSpinner firstSpinner, final Spinner secondSpinner, final ImageView secondIcon, final AppCompatSpinner thirdSpinner, final Spinner fourthSpinner, final Spinner fifthSpinner, final EditText firstEdit, final ImageView thirdIcon, final ImageView fourthIcon, final TextView textView, final EditText secondEdit, final ImageView fifthIcon, final ImageView sixthIcon, final TextView textView2, final AppCompatSpinner sixthSpinner, final Guideline guideline, final Guideline guideline2, final Guideline guideline3, final SwitchCompat secondSwitch) {
        super(o, view, n);
        this.firstSwitch = firstSwitch;
        this.firstIcon = firstIcon;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.secondIcon = secondIcon;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.fifthSpinner = fifthSpinner;
        this.firstEdit = firstEdit;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondEdit = secondEdit;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.sixthSpinner = sixthSpinner;
        this.secondSwitch = secondSwitch;
        // Aliases copy the constructor arguments, so they share identity with the positional
        // fields; for example, firstIcon and carImage are the same ImageView.
        this.companyImage = secondIcon;
        this.carImage = firstIcon;
        this.companySpinner = thirdSpinner;
        this.carSpinner = firstSpinner;
        this.calendarToggle = secondSwitch;
        this.yearSpinner = sixthSpinner;
        this.feeMinusButton = fifthIcon;
        this.feeInput = secondEdit;
        // feeInput and feeText both hold secondEdit, as does basePriceEdit below, so text written
        // through any of them is read back through the others.
        this.feeText = secondEdit;
        this.feePlusButton = sixthIcon;
        this.kilometerMinusButton = thirdIcon;
        // firstEdit, kilometerInput and odometerEdit all end up as the same EditText.
        this.kilometerInput = firstEdit;
        this.kilometerPlusButton = fourthIcon;
        this.colorSpinner = secondSpinner;
        this.monthSpinner = fourthSpinner;
        this.discountSpinner = fifthSpinner;
        this.insuranceSwitch = firstSwitch;
        // This block repeats assignments from the block above under a third set of names. For
        // example, remainingInsuranceSpinner and monthSpinner are both fourthSpinner, and
        // calendarCheck and calendarToggle are both secondSwitch.
        this.odometerEdit = firstEdit;
        this.basePriceEdit = secondEdit;
        this.bodyInsuranceCheck = firstSwitch;
        this.remainingInsuranceSpinner = fourthSpinner;
        this.insuranceDiscountSpinner = fifthSpinner;
        this.calendarCheck = secondSwitch;
    }

    // The layout's fragment variable: the screen that owns the form. Nothing in the layout reads it.
    public androidx.fragment.app.Fragment mFragment;

    public void setFragment(androidx.fragment.app.Fragment fragment) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mFragment = fragment;
    }
}
