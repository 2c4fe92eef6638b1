/*
 * Binds a layout whose only mapped view is its root frame: mapBindings is asked for one slot with
 * no id table, and slot 0 becomes rootFrame. There are no variables or observed fields, so
 * invalidateAll only sets a dirty flag and requests a rebind, and executeBindings clears the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FrameBinding extends FrameBaseBinding {
    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1;

    // Maps the views once and passes the resulting array on.
    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // With a null id table and a size of 1, only slot 0 is filled, from the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        // Sets 0x1 under the lock, so a concurrent hasPendingBindings sees either the old value or
        // the new one.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id.
        return false;
    }
}
