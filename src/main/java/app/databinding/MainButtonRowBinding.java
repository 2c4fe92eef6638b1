/*
 * Abstract binding for a circular main button row that holds the container layout, the rounded
 * icon image and the label text. Callers obtain it through inflate.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MainButtonRowBinding extends ViewDataBinding {
  public  final LinearLayout buttonContainer;

  public  final RoundedImageView iconImage;

  public  final TextView labelText;

  public MainButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView iconImage, LinearLayout buttonContainer, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.buttonContainer = buttonContainer;
    this.labelText = labelText;
  }

  /**
   * Inflates the circle button row layout with the default binding component and casts the result.
   * The cast relies on that layout producing a binding of this type.
   */
  public static MainButtonRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return (MainButtonRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_main_button_circle, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
