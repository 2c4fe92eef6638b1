/*
 * Binds a row holding a title and a description to the ImportantLogRowBinding base. It keeps no
 * root field: slot 0 reaches the base as a FrameLayout and is read back as containerLayout. With
 * nothing bound, the dirty flag only records that a rebind is owed until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.karumi.dexter.R;

public class TitleDescBinding extends ImportantLogRowBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // title is taken from the imported com.karumi.dexter R class and desc from the app's R.
        // Slot 0 is left for the root, so 3 slots are requested.
        sViewIdMap.put(R.id.title, 1);
        sViewIdMap.put(com.fenrezo.pricing.R.id.desc, 2);
    }

    // dirty flags
    public long mDirtyFlags = -1L;

    public TitleDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIdMap));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private TitleDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // desc (slot 2) comes first, the root (0) second and title (1) last, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }
}
