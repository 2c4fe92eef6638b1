/*
 * Binds a name text and a thumbnail image inside a root FrameLayout. Three views are mapped: two
 * go to PlaceholderBinding, and the root stays in frame. No variables are bound, so a rebind only
 * clears mDirtyFlags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class ThumbNameBinding extends PlaceholderBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds slot 0, the layout root; the superclass receives only slots 1 and 2.
     */
    public final FrameLayout frame;
    public long mDirtyFlags = -1L;

    public ThumbNameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slot 1 from R.id.name and slot 2 from R.id.thumb, as set in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ThumbNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView must sit at slot 1 and the ImageView at slot 2, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView)bindings[1], (ImageView)bindings[2]);
        this.frame = (FrameLayout)bindings[0];
        this.frame.setTag(null);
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
            // 1 is only a non-zero mark, cleared by the next executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.name, 1);
        ids.put(R.id.thumb, 2);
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
