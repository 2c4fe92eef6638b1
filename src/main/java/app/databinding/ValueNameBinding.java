/*
 * Binds a row whose root LinearLayout holds value and name text views. The views are mapped into a
 * three-slot array and all of them go to the superclass. No expressions are bound, so
 * executeBindings only clears the flag that invalidateAll raises.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class ValueNameBinding extends PriceInfoRowBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // value takes slot 1 and name slot 2; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.value, 1);
        viewIdMap.put(R.id.name, 2);
    }

    public long dirtyFlags;

    public ValueNameBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ValueNameBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass receives the root, then name (slot 2), then value (slot 1).
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the layout tag through the inherited container field.
        this.container.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change is ever handled.
        return false;
    }
}
