/*
 * Holds typed references to the address, title and city texts, the radio button and the root
 * constraint layout of the store address row, plus the address shown in it. A subclass supplies
 * setAddress. inflate inflates row_store_address with the default binding component and casts the
 * result.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;


public abstract class StoreAddressRowBinding extends ViewDataBinding {
  public final TextView addressText;

  public final TextView titleText;

  public final AppCompatRadioButton radioButton;

  public final TextView cityText;

  /**
   * Read by StoreAddressRowBindingImpl's executeBindings; it stays null until setAddress is
   * called.
   */
  public AddressModel_Save mAddress;

  public final ConstraintLayout rootLayout;

  /**
   * textLinear and the five guidelines are accepted in layout order but not stored, so only five
   * views get fields.
   */
  public StoreAddressRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView titleText, AppCompatRadioButton radioButton, TextView cityText,
      ConstraintLayout rootLayout, LinearLayout textLinear, Guideline v1, Guideline v3,
      Guideline v4, Guideline v5, Guideline v7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.titleText = titleText;
    this.radioButton = radioButton;
    this.cityText = cityText;
    this.rootLayout = rootLayout;
  }

  public abstract void setAddress(AddressModel_Save address);

  /**
   * Inflates row_store_address through the data binding component DataBindingUtil.getDefaultComponent().
   */
  public static StoreAddressRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (StoreAddressRowBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_store_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
