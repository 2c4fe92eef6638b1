package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a card layout whose views are looked up by the ids in sViewsWithIds. It holds no
 * variables, so executeBindings() only has to clear the dirty flags.
 */
public class ProductCardBinding extends StoreInvoiceRowBinding {

    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the casts
     * in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts as all bits set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public ProductCardBinding (DataBindingComponent bindingComponent, View root) {
        // The size 9 is one more than the highest slot in sViewsWithIds (8), which leaves slot 0
        // for the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. Slots 1 to 8 follow the ids in the static block,
        // for example slot 4 is the image and slot 7 is the price text.
        super(bindingComponent, root, 0, (TextView)bindings[6], (TextView)bindings[8], (Guideline)bindings[3], (Guideline)bindings[2], (Guideline)bindings[1], (RoundedImageView)bindings[4], (TextView)bindings[7], (ConstraintLayout)bindings[0], (TextView)bindings[5]);
        // Clears the root's tag before the binding is stored on root, so the two values do not
        // mix.
        this.container.setTag(null);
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
            // Bit 2 is the only flag this layout uses. It marks every binding as stale.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.g7, 1);
        ids.put(R.id.g4, 2);
        ids.put(R.id.g1, 3);
        ids.put(com.karumi.dexter.R.id.image, 4);
        ids.put(com.karumi.dexter.R.id.title, 5);
        ids.put(R.id.content, 6);
        ids.put(R.id.priceText, 7);
        ids.put(R.id.countText, 8);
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
