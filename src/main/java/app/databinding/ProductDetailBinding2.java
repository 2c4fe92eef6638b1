/*
 * Concrete binding for a product row inside a CardView; it maps five text views by id into the
 * BasketRowBinding fields. It binds no variables. invalidateAll sets the dirty flag and requests a
 * rebind, executeBindings only clears it, and hasPendingBindings reports whether it is set. This
 * binding never writes to the text views.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;


public class ProductDetailBinding2 extends BasketRowBinding {
    
    /**
     * Slot 0 is left for the tagged CardView, so the five ids take slots 1 to 5 and mapBindings is
     * sized 6.
     */
    public static final SparseIntArray viewIndexById;
    public long mDirtyFlags;
    
    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.productState, 1);
        viewIndexById.put(R.id.productDate, 2);
        viewIndexById.put(R.id.productAddress, 3);
        viewIndexById.put(R.id.productTotalAmount, 4);
        viewIndexById.put(R.id.basketCode, 5);
    }
    
    public ProductDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexById));
    }

    // Views are mapped once and handed to the base binding by index.
    private ProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order. Because
        // five of them are TextViews, swapping any two would assign the wrong views without a cast
        // error.
        super(bindingComponent, root, 0, (TextView) bindings[5], (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        super.card.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
