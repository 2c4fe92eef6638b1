/*
 * Abstract base for the car parameters binding; its constructor passes the binding component, root
 * view and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CarParamsBaseBinding extends ViewDataBinding {
    
    public CarParamsBaseBinding(Object dataBindingComponent, View root, int localFieldCount
         , FrameLayout batteryFrame
         , TextView batteryText
         , LinearLayout paramsLinear
         , FrameLayout tempFrame
         , TextView tempText
         , FrameLayout velocityFrame
         , TextView velocityText
        ) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
