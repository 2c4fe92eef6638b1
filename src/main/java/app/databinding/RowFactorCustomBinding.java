/*
 * Gives typed access to the seven views of the row_factor_custom layout, plus a static inflate
 * that creates the binding through the data-binding library. The constructor stores each passed
 * view in a final field. The class is abstract, so the binding logic lives in the concrete binding
 * the library returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

public abstract class RowFactorCustomBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  public final TextView price;

  public final TextView count;

  public final MaterialCardView card;

  public final TextView total;

  public RowFactorCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title, TextView subtitle, TextView price, TextView count,
      MaterialCardView card, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.count = count;
    this.card = card;
    this.total = total;
  }

  public static RowFactorCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as it does for LayoutInflater. The default DataBindingComponent is used
    // because none is passed in.
    return ViewDataBinding.<RowFactorCustomBinding>inflateInternal(inflater, R.layout.row_factor_custom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
