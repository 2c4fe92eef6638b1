/*
 * Keeps the single LinearLayout that a subclass passes in, after the root and local field count go
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainLinearBinding extends ViewDataBinding  {

    // views
    public final LinearLayout mainLinear;

    public MainLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mainLinear
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLinear = mainLinear;
    }

}
