/*
 * Holds typed references to the four views of one amount list row: a title, a checkbox, an amount
 * and the root frame. A generated subclass supplies the views, and the static inflate creates a
 * binding from the amount list row layout, so callers reach the views through these fields instead
 * of looking them up.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.CheckBox;

public abstract class AmountListRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final CheckBox checkBox;
    public final TextView amountText;
    public final FrameLayout rootFrame;

    public AmountListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, CheckBox checkBox, TextView amountText, FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.amountText = amountText;
        this.rootFrame = rootFrame;
    }

    /**
     * When attachToRoot is true the row is added to root. Either way, root supplies the layout
     * parameters. The object returned is whatever concrete binding the data binding library
     * creates, cast to this base type.
     */
    public static AmountListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AmountListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_amount_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
