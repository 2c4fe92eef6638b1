/*
 * Binds a list row showing an amount, a date and a check box inside a root frame, with no
 * variables. Four slots are mapped once, the frame in slot 0 by tag and the rest by id, and a
 * rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.CheckBox;

public class RowAmountBinding extends AmountListRowBinding {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;
    
    public RowAmountBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Four slots: the tagged frame at 0 and viewIds indexes 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    
    private RowAmountBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Amount is slot 1, check box slot 3, date slot 2 and frame slot 0, in the superclass's
        // parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[1], (CheckBox) bindings[3], (TextView) bindings[2], (FrameLayout) bindings[0]);
        this.dirtyFlags = -1;
        // The superclass's rootFrame has its binding tag cleared once the slots are filled.
        this.rootFrame.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 stays set, keeping hasPendingBindings true, until the scheduled
            // executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.amount, 1);
        RowAmountBinding.viewIds.put(R.id.date, 2);
        RowAmountBinding.viewIds.put(R.id.check, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
