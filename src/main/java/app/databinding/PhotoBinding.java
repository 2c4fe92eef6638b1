package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding whose whole layout is a single PhotoView, so no id map is needed.
 */
public class PhotoBinding extends PhotoViewBinding {

    public long mDirtyFlags = -1L;

    public PhotoBinding(DataBindingComponent bindingComponent, View root) {
        // With a size of 1 and no id map, slot 0 is the root, and the root is the PhotoView
        // itself.
        super(bindingComponent, root, 0, (PhotoView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.photoView.setTag(null);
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
            // Sets the single "rebind all" bit. executeBindings() has nothing to compute, so it just clears it.
            this.mDirtyFlags = 2L;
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
        // There are no observed fields.
        return false;
    }
}
