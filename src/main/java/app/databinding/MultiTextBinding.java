/*
 * Abstract ViewDataBinding whose constructor accepts eleven TextViews besides the usual binding
 * arguments. It forwards only the binding component, root view and local field count to
 * ViewDataBinding, and keeps no field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MultiTextBinding extends ViewDataBinding {

    public MultiTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView equipment, TextView floatingText, TextView freeServicesText
        , TextView guarantee, TextView axleBox, TextView lock, TextView discount
        , TextView gallery, TextView goingToSellText, TextView cpo, TextView prevBuy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
