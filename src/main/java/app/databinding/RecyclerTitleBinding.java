/*
 * Binds a title and a RecyclerView inside a root FrameLayout. The constructor maps three views,
 * passes the list and the title to RecyclerTextBinding and keeps the frame as container. No data
 * is bound, so invalidateAll and executeBindings only set and clear the dirty mark.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

public class RecyclerTitleBinding extends RecyclerTextBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds slot 0, the layout root, because RecyclerTextBinding takes only the list and the
     * title.
     */
    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root, slot 1 the recycler and slot 2 the title, matching the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a RecyclerView and slot 2 a TextView, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView)bindings[1], (TextView)bindings[2]);
        this.container = (FrameLayout)bindings[0];
        this.container.setTag(null);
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
            // 1 is only a non-zero mark; hasPendingBindings stays true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.recycler, 1);
        ids.put(com.karumi.dexter.R.id.title, 2);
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
