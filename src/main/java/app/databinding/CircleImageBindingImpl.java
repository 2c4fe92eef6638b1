/*
 * Binds a circle layout, an image and a text inside a LinearLayout root, by mapping three slots
 * and passing them to ShopCircleRowBinding. Since no variables exist, its flag methods only record
 * whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import androidx.databinding.DataBindingComponent;

public class CircleImageBindingImpl extends ShopCircleRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // circleImage takes slot 1 and circleText slot 2, and slot 0 is the root.
        sViewsWithIds.put(R.id.circleImage, 1);
        sViewsWithIds.put(R.id.circleText, 2);
    }
    public long mDirtyFlags = -1L;

    public CircleImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CircleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first superclass argument is null because no slot is mapped for it, and the root
        // LinearLayout from slot 0 is passed as shopProfileLayout.
        super(bindingComponent, root, 0
            , null
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Because the root is the shopProfileLayout field, this clears the root's tag.
        this.shopProfileLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit, so hasPendingBindings returns true until
                // executeBindings resets the flags to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
