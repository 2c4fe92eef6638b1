/*
 * Abstract binding for a list row that holds a title TextView, a CardView and a subtitle TextView.
 * A static inflate builds it from the row_dynamic_list_td layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DynamicListRowBinding2 extends ViewDataBinding {

    public final android.widget.TextView titleText;

    public final androidx.cardview.widget.CardView rowCard;

    public final android.widget.TextView subtitleText;

    public DynamicListRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, androidx.cardview.widget.CardView rowCard, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rowCard = rowCard;
        this.subtitleText = subtitleText;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with the default binding component. The cast
     * succeeds only when that layout's generated binding is a DynamicListRowBinding2; otherwise it
     * throws ClassCastException.
     */
    public static DynamicListRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (DynamicListRowBinding2)inflateInternal(inflater, com.fenrezo.pricing.R.layout.row_dynamic_list_td, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
