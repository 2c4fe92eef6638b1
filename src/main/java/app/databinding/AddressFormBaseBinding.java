/*
 * Holds the address form's text fields, spinners, cards and buttons as final references, each set
 * once from the constructor arguments that a subclass passes in. The fields are final, so a
 * binding keeps the same widgets for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;

public abstract class AddressFormBaseBinding extends ViewDataBinding {
    public final Button addAddressButton;

    public final AppCompatEditText addressEditText;

    public final AppCompatEditText addressShortEditText;

    public final AppCompatEditText addressTitleEditText;

    public final MaterialButton chooseMapButton;

    /**
     * This Spinner is the widget-library type from the imports, not android.widget.Spinner, so its
     * adapter and selection calls follow that library.
     */
    public final Spinner citySpinner;

    public final MaterialCardView mainCard;

    public final MaterialCardView myLocationCard;

    public final AppCompatEditText postalCodeEditText;

    public final Spinner provinceSpinner;

    /**
     * Takes the binding component, root view and local field count for ViewDataBinding, then the
     * views in a fixed order that sorts them by their layout ids, from addAddressBtn to v7. A
     * subclass that swapped two arguments of the same type, such as two edit texts, would still
     * compile but would bind the wrong widget.
     */
    public AddressFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addAddressButton, AppCompatEditText addressEditText,
        AppCompatEditText addressShortEditText,
        AppCompatEditText addressTitleEditText, MaterialButton chooseMapButton,
        Spinner citySpinner, TextView locationText,
        MaterialCardView mainCard, MaterialCardView myLocationCard,
        AppCompatEditText postalCodeEditText, Spinner provinceSpinner, Guideline v1Guideline,
        Guideline v2Guideline, Guideline v4Guideline, Guideline v6Guideline,
        Guideline v7Guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddressButton = addAddressButton;
        this.addressEditText = addressEditText;
        this.addressShortEditText = addressShortEditText;
        this.addressTitleEditText = addressTitleEditText;
        this.chooseMapButton = chooseMapButton;
        this.citySpinner = citySpinner;
        this.mainCard = mainCard;
        this.myLocationCard = myLocationCard;
        this.postalCodeEditText = postalCodeEditText;
        this.provinceSpinner = provinceSpinner;
    }
}
