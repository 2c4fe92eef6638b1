/*
 * Abstract binding for a basket list row that holds the card and its five text views: title, name,
 * price, date and value. Callers create one through inflate, which builds the row layout and casts
 * the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class BasketRowBinding extends ViewDataBinding {
  public  final CardView card;

  public  final TextView dateText;

  public  final TextView nameText;

  public  final TextView priceText;

  public  final TextView titleText;

  public  final TextView valueText;

  public BasketRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView card, TextView nameText, TextView priceText, TextView dateText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.card = card;
    this.nameText = nameText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.valueText = valueText;
  }

  /**
   * Inflates the basket row layout with the default binding component. When attachToParent is
   * false, parent only supplies layout params and the caller must add the returned root view
   * itself.
   */
  public static BasketRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return (BasketRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_basket_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
