/*
 * Binds a FrameLayout root holding a RecyclerView and one plain View, passing all three to
 * RecyclerFrameBinding. The layout has no variables, so the dirty flag only tracks whether a
 * rebind has been requested since the last executeBindings.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

public class RecyclerBinding extends RecyclerFrameBinding {

    /**
     * Slots 1 and 2 hold the children; the root takes slot 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.test, 1);
        VIEW_IDS.put(R.id.recycler, 2);
    }

    public long mDirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View view) {
        // Size 3 covers the root and both children.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private RecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is cast to FrameLayout, so the inflated root must be one; slot 2 must be a
        // RecyclerView.
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (RecyclerView) bindings[2], (View) bindings[1]);
        // winkingFaceRow is one of the three views handed to the parent; its tag is cleared before
        // the binding is stored on the root.
        this.winkingFaceRow.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x2 is the single pending bit this class uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields here, so this does not request a rebind.
        return false;
    }
}
