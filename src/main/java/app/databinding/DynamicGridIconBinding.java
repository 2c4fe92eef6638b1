/*
 * Holds typed references to the image, card and name text of the grid icon row layout. inflate
 * inflates that layout with the default binding component and casts the result, so the layout must
 * bind to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.DataBindingUtil;

public abstract class DynamicGridIconBinding extends ViewDataBinding {
  public final RoundedImageView image;

  public final MaterialCardView card;

  public final TextView nameText;

  public DynamicGridIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image, MaterialCardView card, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.nameText = nameText;
  }

  /**
   * attachToRoot decides whether the new row is added to root at once or root only supplies layout
   * parameters.
   */
  public static DynamicGridIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (DynamicGridIconBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_dynamic_grid_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
