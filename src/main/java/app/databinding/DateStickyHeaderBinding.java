/*
 * Abstract binding for the row_date_stickyheader layout that keeps its single TextView. inflate
 * builds the binding through ViewDataBinding.inflateInternal with the default binding component
 * and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

import androidx.databinding.DataBindingUtil;

public abstract class DateStickyHeaderBinding extends ViewDataBinding {
    public final TextView text;

    public DateStickyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    public static DateStickyHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the LayoutInflater meaning: when true, the inflated row is added to
        // root.
        return (DateStickyHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_date_stickyheader, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
