/*
 * Abstract holder for the five views of an info row: title and subtitle texts, a value text, an
 * icon and their container. A subclass supplies the views and this class only keeps them in final
 * fields for callers to read. It has no inflate helper and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView valueText;

    public InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView icon, LinearLayout container, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
