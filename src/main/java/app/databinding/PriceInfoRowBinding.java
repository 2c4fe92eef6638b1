/*
 * Holds typed references to the container, label and value text of the price info row layout.
 * inflate inflates that layout with the default binding component and casts the result, so the
 * layout must bind to this type. No variable setter is declared.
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


public abstract class PriceInfoRowBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView labelText;

  public final TextView valueText;

  public PriceInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Inflates row_price_info through the data binding component DataBindingUtil.getDefaultComponent().
   */
  public static PriceInfoRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (PriceInfoRowBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_price_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
