/*
 * Builds the binding for its layout. It maps seven views by ID into an array, casts them into
 * AvarezBinding's constructor, keeps the root FrameLayout, and tags the root with this binding. No
 * variables or observables are bound, so dirtyFlags alone records whether a bind is pending;
 * invalidateAll sets it, and executeBindings clears it without writing any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public class AvarezBindingImpl extends AvarezBinding {

    /**
     * Pending-bind bits; every access is inside synchronized(this).
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        // The ID avarezFrame maps to slot 1, the card, while the avarezFrame field below holds
        // slot 0, the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.avarezFrame, 1);
        viewIds.put(R.id.avarezTitle, 2);
        viewIds.put(R.id.avarezAmount, 3);
        viewIds.put(R.id.recycler, 4);
        viewIds.put(R.id.loader, 5);
        viewIds.put(R.id.okBtn, 6);
    }

    @NonNull
    public final FrameLayout avarezFrame;

    public AvarezBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        // Seven slots: the root at 0 plus the six IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private AvarezBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in parameter order, not slot order: slot 3 becomes amountText, slot 1 the
        // card, slot 2 titleText, slot 5 loader, slot 6 okButton and slot 4 recycler.
        super(bindingComponent, root, 0, 
(AppCompatTextView) bindings[3],
(MaterialCardView) bindings[1],
(TextView) bindings[2],
(ProgressView) bindings[5],
(com.rey.material.widget.Button) bindings[6],
(RecyclerView) bindings[4]);
        this.dirtyFlags = -1;
        this.avarezFrame = (FrameLayout) bindings[0];
        // The root frame's tag is cleared once the views are mapped.
        this.avarezFrame.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x1 replaces all earlier bits, including the -1 set during construction.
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
            // Clearing is all this bind does; hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were declared, so there is never a change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
