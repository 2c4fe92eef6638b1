/*
 * Binds a factor row layout that has no data expressions: it locates eight views, passes seven
 * typed ones to the parent and keeps the root FrameLayout itself. The constructor maps the tree,
 * tags the root with this binding and calls invalidateAll, which sets a dirty bit and asks for a
 * rebind. executeBindings only clears mDirtyFlags. hasPendingBindings therefore returns true until
 * that pass runs, and no view content is written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

import androidx.databinding.DataBindingComponent;

public class FactorRowBinding extends RowFactorCustomBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainFrame, 1);
        sViewsWithIds.put(R.id.rowId, 2);
        sViewsWithIds.put(R.id.factorTitle, 3);
        sViewsWithIds.put(R.id.factorAmount, 4);
        sViewsWithIds.put(R.id.factorDate, 5);
        sViewsWithIds.put(R.id.factorCount, 6);
        sViewsWithIds.put(R.id.deleteBtn, 7);
    }

    // views
    public final FrameLayout rootLayout;

    public FactorRowBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: index 0 is the root and 1 to 7 match the id table above. The
        // parent's arguments are given in its own parameter order, not in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FactorRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones value from the field initializer with 0x1.
        invalidateAll();
    }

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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a count of 0 is passed to super), so no change is
        // ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
