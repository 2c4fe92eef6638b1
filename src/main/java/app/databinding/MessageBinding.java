/*
 * Binds the message layout. mapBindings collects the root FrameLayout and two id-tagged views, the
 * private constructor hands those two to MessageBaseBinding and keeps the root. It then clears the
 * root's layout tag, registers this binding on the root and marks it dirty. Rebinding only resets
 * dirtyFlags, because there are no variables or observed fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

public class MessageBinding extends MessageBaseBinding  {

    /**
     * Index 0 is reserved for the root frame, so the two ids use indexes 1 and 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.messageLayout, 1);
        viewIdMap.put(R.id.recycler, 2);
    }
    
    /**
     * Every bit is set until invalidateAll() in the constructor replaces it.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout messageFrame;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: two mapped ids plus slot 0 for the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, MessageBinding.viewIdMap));
    }
    // receives the views found in the layout, indexed as in viewIdMap
    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // messageLayout is cast only to View, so any view type in that slot is accepted; the
        // recycler must be a RecyclerView or the cast throws.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.messageFrame = (FrameLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings used to put it in slot 0.
        this.messageFrame.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // Makes hasPendingBindings() true and asks for a rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }

    /**
     * Sets dirty bit 0x2, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all dirty bits under the lock shared with invalidateAll() and hasPendingBindings().
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the count passed to super is 0), so changes never
        // request a rebind.
        return false;
    }
}
