/*
 * Abstract binding for row_kilometer_detail that exposes an icon and two text views; the
 * constructor also receives two guidelines. inflate builds the concrete subclass through the data
 * binding library with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import androidx.databinding.DataBindingUtil;

public abstract class KilometerRowBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView valueText;

  public final TextView labelText;

  public KilometerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView valueText, TextView labelText, Guideline guideline4,
      Guideline guideline5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  public static KilometerRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row gets root's layout params but is not added to root.
    return (KilometerRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_kilometer_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
