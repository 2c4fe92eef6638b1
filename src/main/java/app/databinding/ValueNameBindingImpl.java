/*
 * Concrete RowTechnicalPropsBinding for a value-and-name row. mapBindings fills three slots: the
 * LinearLayout root at 0, the value text at 1 and the name text at 2. The private constructor
 * passes them up root first, then name, then value. It clears linearContainer's tag, stores the
 * binding on the root and calls invalidateAll; executeBindings only resets the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;


public class ValueNameBindingImpl extends RowTechnicalPropsBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.value, 1);
        VIEW_IDS.put(R.id.name, 2);
    }

    public long dirtyFlags = -1L;

    public ValueNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private ValueNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name view comes before the value view in the superclass order, so slot 2 is passed
        // ahead of slot 1. Swapping the indices would hand the base the wrong TextView for each
        // parameter.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.linearContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    /**
     * No observable fields were registered, since the local field count passed up is 0, so no
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
