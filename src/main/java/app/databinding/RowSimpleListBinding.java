/*
 * Abstract binding for a simple list row holding a root frame and a label variable. Its static
 * inflate builds the binding from the row_simple_list layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class RowSimpleListBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    
    /**
     * Holds the label variable; subclasses set it through setLabel.
     */
    public String label;
    
    public RowSimpleListBinding(final Object o, final View view, final int n, final FrameLayout rootFrame) {
        super(o, view, n);
        this.rootFrame = rootFrame;
    }
    
    public static RowSimpleListBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // b decides whether the inflated root is attached to viewGroup. The cast throws if the
        // layout yields a different binding class.
        return (RowSimpleListBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_simple_list, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setLabel(final String label);
}
