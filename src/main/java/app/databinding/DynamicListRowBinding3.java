/*
 * Abstract binding for row_dynamic_list_tdi that exposes its title, subtitle, image and card views
 * as final fields. Instances come from inflate, which lets the data binding library create the
 * concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.databinding.DataBindingUtil;

public abstract class DynamicListRowBinding3 extends ViewDataBinding {
  public final TextView titleText;

  public final RoundedImageView image;

  public final CardView cardView;

  public final TextView subtitleText;

  public DynamicListRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RoundedImageView image, CardView cardView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.image = image;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
  }

  public static DynamicListRowBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The library picks the binding class for the layout id, and the cast fails with
    // ClassCastException if that class is not a DynamicListRowBinding3.
    return (DynamicListRowBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_list_tdi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
