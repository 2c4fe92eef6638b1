/*
 * Binds a small title layout: a FrameLayout root holding a LinearLayout and a TextView, which are
 * passed to LinearTextBinding. With no variables, the dirty flag only shows whether a rebind has
 * been requested and not yet run.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class TechnicalTitleBinding extends LinearTextBinding {

    /**
     * Slot 1 is the text view and slot 2 the linear layout, as the casts in the constructor show;
     * slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.technicalTitle, 1);
        VIEW_IDS.put(R.id.mainLinear, 2);
    }

    public final FrameLayout mainFrame;

    public long mDirtyFlags = -1L;

    public TechnicalTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Size 3 fits the root plus the two ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private TechnicalTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.mainFrame = (FrameLayout) bindings[0];
        // Kept as its own field, since the parent constructor takes only the two children.
        this.mainFrame.setTag(null);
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
            // Overwrites rather than adds, leaving 0x2 as the single pending bit.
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
        // Returns false, so no observed-field change causes a rebind.
        return false;
    }
}
