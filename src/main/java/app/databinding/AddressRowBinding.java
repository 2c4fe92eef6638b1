/*
 * Gives typed access to the views of the row_address layout and holds an address and two callbacks
 * for a generated subclass to bind. Callers get an instance from the static inflate method and
 * pass data in through the abstract setters, which subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;
import androidx.databinding.DataBindingUtil;

public abstract class AddressRowBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView phoneText;

  public final ImageView circleImage;

  public final TextView cityText;

  public final ConstraintLayout rowContainer;

  /**
   * Paired with setAddress, which subclasses implement.
   */
  public AddressModel_Save mAddress;

  public AddressCallback mAddressCallback;

  /**
   * A second AddressCallback, paired with setSecondCallback and kept apart from mAddressCallback.
   */
  public AddressCallback mSecondCallback;

  public AddressRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView phoneText, ImageView circleImage, TextView cityText,
      ConstraintLayout rowContainer, LinearLayout textContainer, Guideline textStart, Guideline l1,
      Guideline l2, Guideline textEnd, Guideline vLine) {
    // The super call must come first; each view field is final, so it is assigned once here and
    // stays fixed for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.circleImage = circleImage;
    this.cityText = cityText;
    this.rowContainer = rowContainer;
  }

  public abstract void setAddress(AddressModel_Save address);

  public abstract void setAddressCallback(AddressCallback addressCallback);

  public abstract void setSecondCallback(AddressCallback secondCallback);

  public static AddressRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates row_address and builds its binding with the default component, and
    // the cast is needed because it returns the base type. With attachToRoot true and a non-null
    // root, the inflated row is added to root.
    return (AddressRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
