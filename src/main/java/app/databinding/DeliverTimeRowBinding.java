/*
 * Holds the delivery time row's frame, radio button and time text as final fields, and provides
 * inflate to build the row from row_deliver_time through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

import androidx.databinding.DataBindingUtil;

public abstract class DeliverTimeRowBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;

    public final RadioButton radioButton;

    public final TextView timeText;

    public DeliverTimeRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootFrame, RadioButton radioButton, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.radioButton = radioButton;
        this.timeText = timeText;
    }

    /**
     * Inflates row_deliver_time with the default binding component and casts the result. With
     * attachToRoot true the row is added to root; otherwise root only supplies the layout
     * parameters.
     */
    public static DeliverTimeRowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (DeliverTimeRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_deliver_time, root
                , attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
