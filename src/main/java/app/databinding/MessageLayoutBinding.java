/*
 * Concrete binding that maps two id-tagged views and the root FrameLayout from a three-slot
 * mapBindings array into MessageBaseBinding2. It evaluates no expressions. invalidateAll sets a
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * that has happened yet.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.fenrezo.pricing.R;

public class MessageLayoutBinding extends MessageBaseBinding2  {

    /**
     * Slots 1 and 2 hold messageLayout and recycler, and slot 0 is the root, so the array size is
     * 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageLayout, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    public final android.widget.FrameLayout rootFrame;

    /**
     * Starts at -1 with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;

    public MessageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MessageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Registers this binding on the root under the data binding tag id, so
        // DataBindingUtil.getBinding can retrieve it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The flag value 0x2 only needs to be nonzero here, because executeBindings() ignores which bits are set.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        // The superclass receives a local field count of 0, so no observed field exists to report
        // a change for.
        return false;
    }
}
