/*
 * Gives typed access to the nine views of the row_product_grid layout, plus a static inflate that
 * creates the binding through the data-binding library. The constructor stores each passed view in
 * a final field. The concrete binding returned by the library does the actual binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RowProductGridBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView name;

  public final TextView priceText;

  public final MaterialCardView card;

  public final FrameLayout imageFrame;

  public final TextView title;

  public final TextView subtitle;

  public final RoundedImageView productImage;

  public final TextView badge;

  /**
   * Takes nine views by position. container and imageFrame are both FrameLayout, and name,
   * priceText, title, subtitle and badge are all TextView, so a swapped pair compiles but lands in
   * the wrong field.
   */
  public RowProductGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView name, TextView priceText, MaterialCardView card,
      FrameLayout imageFrame, TextView title, TextView subtitle, RoundedImageView productImage,
      TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.name = name;
    this.priceText = priceText;
    this.card = card;
    this.imageFrame = imageFrame;
    this.title = title;
    this.subtitle = subtitle;
    this.productImage = productImage;
    this.badge = badge;
  }

  public static RowProductGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root may be null when attachToRoot is false. The generic call casts
    // the library's result to this type.
    return ViewDataBinding.<RowProductGridBinding>inflateInternal(inflater, R.layout.row_product_grid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
