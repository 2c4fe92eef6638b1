/*
 * Binds a panel layout of eighteen views rooted in a ConstraintLayout. The constructor resolves
 * the views and passes all of them to PanelBinding. No variables or observed fields are bound, so
 * invalidateAll only marks the binding dirty and requests a rebind, and executeBindings only
 * clears that mark.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public class FactorListBinding extends PanelBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public FactorListBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: slot 0 is the ConstraintLayout root, and slots 1 to 17 follow the ids in
        // the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FactorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type of its id. For example, slot 4 (recycler) and slot 13
        // (addressRecycler) are both RecyclerView, and a mismatch throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (MaterialCardView)bindings[12], (ImageView)bindings[11], (MaterialButton)bindings[6], (ConstraintLayout)bindings[9], (TextView)bindings[14], (RecyclerView)bindings[13], (CardView)bindings[10], (ImageView)bindings[3], (ConstraintLayout)bindings[0], (MaterialButton)bindings[15], (ProgressView)bindings[17], (LinearLayout)bindings[5], (ProgressView)bindings[16], (TextView)bindings[8], (TextView)bindings[2], (RecyclerView)bindings[4], (CardView)bindings[1], (TextView)bindings[7]);
        // Clears the binding tag on footerLayout once mapping has used it.
        this.footerLayout.setTag(null);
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
            // Any non-zero value serves as the pending mark because executeBindings computes
            // nothing; 2 keeps hasPendingBindings true until the first pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.toolbarFrame, 1);
        ids.put(R.id.pageTitle, 2);
        ids.put(R.id.backBtn, 3);
        ids.put(R.id.recycler, 4);
        ids.put(R.id.nextLinear, 5);
        ids.put(R.id.addressBtn, 6);
        ids.put(R.id.totalPrice, 7);
        ids.put(R.id.noItemText, 8);
        ids.put(R.id.addressFrame, 9);
        ids.put(R.id.addressToolbar, 10);
        ids.put(R.id.addressBackBtn, 11);
        ids.put(R.id.addAddressFrame, 12);
        ids.put(R.id.addressRecycler, 13);
        ids.put(R.id.addressNotExist, 14);
        ids.put(R.id.chooseAddressBtn, 15);
        ids.put(R.id.nextLoader, 16);
        ids.put(R.id.loader, 17);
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
