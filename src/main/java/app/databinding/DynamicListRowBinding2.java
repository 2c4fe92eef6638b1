package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Row binding for a dynamic list item with a title, a card and a subtitle.
 */
public abstract class DynamicListRowBinding2 extends ViewDataBinding {

    public final android.widget.TextView title;

    public final androidx.cardview.widget.CardView layout;

    public final android.widget.TextView subTitle;

    public DynamicListRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, androidx.cardview.widget.CardView layout, android.widget.TextView subTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.layout = layout;
        this.subTitle = subTitle;
    }

    /**
     * Inflates row_dynamic_list_td through the shared inflate helper. The result is cast to this
     * type, so the layout must generate this binding class or the cast fails.
     */
    public static DynamicListRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (DynamicListRowBinding2)inflateInternal(inflater, com.fenrezo.pricing.R.layout.row_dynamic_list_td, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
