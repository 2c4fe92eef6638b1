/*
 * Concrete RowDynamicLinkBinding. mapBindings fills three slots: the card as root at 0, linkImage
 * at 1 and linkActionBtn at 2. The private constructor hands them to the base as actionButton,
 * cardView and linkImage. It then clears the card's tag, records this binding on the root and
 * marks it dirty; with no data variables, executeBindings only resets the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;


public class RowDynamicLinkBindingImpl extends RowDynamicLinkBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.linkImage, 1);
        VIEW_IDS.put(R.id.linkActionBtn, 2);
    }

    /**
     * Non-zero means a rebind is pending. invalidateAll sets it to 0x1 and executeBindings sets it
     * to 0.
     */
    public long dirtyFlags = -1L;

    public RowDynamicLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private RowDynamicLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (CardView) bindings[0]
            , (RoundedImageView) bindings[1]
            );
        // cardView is slot 0, located by its layout tag, so the tag is cleared after mapping.
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false for any id, so setting a variable by id never changes this binding.
     */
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
