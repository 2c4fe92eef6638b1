/*
 * Binds the wallet layout. It maps ten views from the root, passes nine of them to WalletBinding,
 * and keeps the root FrameLayout itself. No variables are bound, so the dirty flag only records
 * that a rebind is due, and executeBindings simply clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class WalletBindingImpl extends WalletBinding  {
    public long dirtyFlags = -1L;
    /**
     * The root FrameLayout at slot 0, which the base class does not receive.
     */
    public final FrameLayout rootLayout;

    public WalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 9 are placed by id through sViewsWithIds, from walletTitle at 1 to enterBtn
        // at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor; index 0 is the root view.
    private WalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order, not the slot order: enterBtn at slot 9 comes
        // first and walletTitle at slot 1 comes last.
        super(bindingComponent, root, 0, (MaterialButton) bindings[9], (MaterialButton) bindings[4], (ProgressView) bindings[2], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.walletTitle, 1);
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.walletAmount, 3);
        sViewsWithIds.put(R.id.firstAmount, 4);
        sViewsWithIds.put(R.id.secondAmount, 5);
        sViewsWithIds.put(R.id.thirdAmount, 6);
        sViewsWithIds.put(R.id.priceLayout, 7);
        sViewsWithIds.put(R.id.priceET, 8);
        sViewsWithIds.put(R.id.enterBtn, 9);
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings returns false until the
            // next invalidateAll.
            dirtyFlags = 0;
        }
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

    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks a pending rebind; requestRebind then asks the base class to
            // schedule executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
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
