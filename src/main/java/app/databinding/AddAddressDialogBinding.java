/*
 * Binds the add-address dialog layout. The constructor maps four views from the inflated root,
 * hands the two buttons and the frame to DialogButtonsBinding, and keeps the root LinearLayout
 * itself. The binding has no variables or observed fields, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;

public class AddAddressDialogBinding extends DialogButtonsBinding {

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public AddAddressDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array. Slot 0 is the layout root, and slots 1 to 3 are the
        // views whose ids sViewsWithIds maps to those indices, so the static block must have run
        // first, which class initialization ensures.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddAddressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (addAddressBtn) becomes leftBtn, slot 3 (cancelBtn) becomes rightBtn and slot 1
        // (mainCard) becomes progressFrame. The 0 fits onFieldChange, which never tracks a field.
        super(bindingComponent, root, 0, (Button)bindings[2], (Button)bindings[3], (FrameLayout)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    // Runs the pending bindings.
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Invalidates all bindings and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.mainCard, 1);
        ids.put(R.id.addAddressBtn, 2);
        ids.put(R.id.cancelBtn, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
