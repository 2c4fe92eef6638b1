/*
 * Binds a card item. The constructor maps five views, gives four to DynamicGridItemBinding and
 * keeps the root FrameLayout as mainFrame. Nothing is bound from data, so executeBindings only
 * clears the dirty mark that invalidateAll set.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemCardBinding extends DynamicGridItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout mainFrame;
    public long mDirtyFlags = -1L;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root frame, and slots 1 to 4 take the views whose ids the
        // static block lists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow DynamicGridItemBinding's parameter order (slots 4, 2, 1, 3), not
        // slot order. Each cast must match the type of the view at that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView)bindings[4], (RoundedImageView)bindings[2], (MaterialCardView)bindings[1], (TextView)bindings[3]);
        this.mainFrame = (FrameLayout)bindings[0];
        this.mainFrame.setTag(null);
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
            // Any non-zero value marks pending work; 1 keeps hasPendingBindings true until the
            // first executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.mainFrame, 1);
        ids.put(com.karumi.dexter.R.id.image, 2);
        ids.put(com.karumi.dexter.R.id.title, 3);
        ids.put(R.id.content, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
