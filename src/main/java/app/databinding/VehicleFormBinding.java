/*
 * Holds typed references to the views of a vehicle form: three code input fields with their
 * layouts, a spinner, two amount cards with their texts, a button and a progress loader. The
 * constructor receives fourteen views in layout order and stores thirteen, leaving out pelakFrame.
 * It declares no variables and no inflate method, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.ProgressView;

public abstract class VehicleFormBinding extends ViewDataBinding {
  public final AppCompatTextView avarezAmountText;

  public final MaterialButton avarezButton;

  public final MaterialCardView avarezCard;

  public final ProgressView progressLoader;

  /**
   * Each edit field is paired with the TextInputLayout declared after it; the three pairs are
   * country code, first code and second code.
   */
  public final TextInputEditText countryCodeEdit;

  public final TextInputLayout countryCodeLayout;

  public final TextInputEditText firstCodeEdit;

  public final TextInputLayout firstCodeLayout;

  public final TextInputEditText secondCodeEdit;

  public final TextInputLayout secondCodeLayout;

  public final AppCompatSpinner plateSpinner;

  public final AppCompatTextView tehranAmountText;

  public final MaterialCardView tehranCard;

  /**
   * Arguments are stored by position, so a subclass must pass them in exactly this order.
   */
  public VehicleFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView avarezAmountText, MaterialButton avarezButton, MaterialCardView avarezCard,
      ProgressView progressLoader, TextInputEditText countryCodeEdit,
      TextInputLayout countryCodeLayout, TextInputEditText firstCodeEdit,
      TextInputLayout firstCodeLayout, FrameLayout pelakFrame, TextInputEditText secondCodeEdit,
      TextInputLayout secondCodeLayout, AppCompatSpinner plateSpinner,
      AppCompatTextView tehranAmountText, MaterialCardView tehranCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avarezAmountText = avarezAmountText;
    this.avarezButton = avarezButton;
    this.avarezCard = avarezCard;
    this.progressLoader = progressLoader;
    this.countryCodeEdit = countryCodeEdit;
    this.countryCodeLayout = countryCodeLayout;
    this.firstCodeEdit = firstCodeEdit;
    this.firstCodeLayout = firstCodeLayout;
    this.secondCodeEdit = secondCodeEdit;
    this.secondCodeLayout = secondCodeLayout;
    this.plateSpinner = plateSpinner;
    this.tehranAmountText = tehranAmountText;
    this.tehranCard = tehranCard;
  }
}
