/*
 * Binds a row of a radio button and a text inside a frame, on top of DeliverTimeRowBinding, and
 * sets no values on those views. The public constructor maps the views into three slots. The
 * private constructor hands them to the base, tags the root and calls invalidateAll. The rebind
 * that invalidateAll requests only clears the dirty flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class RadioRowBinding extends DeliverTimeRowBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 and 2 receive the radio button and text, and slot 0 holds the root frame.
        viewIds.put(R.id.radio, 1);
        viewIds.put(R.id.text, 2);
    }

    public RadioRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // the mapped views have to be available before the super constructor runs
    private RadioRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RadioButton) bindings[1], (TextView) bindings[2]);
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting value of dirtyFlags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears the flags without touching any view, so hasPendingBindings turns false after the
        // first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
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
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks the binding dirty.
        return false;
    }
}
