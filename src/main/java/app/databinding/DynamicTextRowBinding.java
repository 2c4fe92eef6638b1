/*
 * Abstract binding for a row that holds a single text view. inflate builds the dynamic text row
 * layout and returns its binding.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class DynamicTextRowBinding extends ViewDataBinding {
  public  final TextView textView;

  public DynamicTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * attachToParent decides whether the new row is added to parent immediately. Either way, parent
   * may supply the layout params.
   */
  public static DynamicTextRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return (DynamicTextRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_text, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
