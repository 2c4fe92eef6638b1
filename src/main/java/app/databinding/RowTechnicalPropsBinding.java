/*
 * Abstract binding for a row of two text views in a linear container, with a static inflate that
 * builds the row from the row_technical_props layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class RowTechnicalPropsBinding extends ViewDataBinding {

    public final LinearLayout linearContainer;

    public final TextView firstText;

    public final TextView secondText;

    public RowTechnicalPropsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearContainer, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearContainer = linearContainer;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static RowTechnicalPropsBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component, and the cast relies on the layout's binding
        // class extending this one; attachToRoot follows LayoutInflater, adding the row to root
        // when true.
        return (RowTechnicalPropsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_technical_props, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
