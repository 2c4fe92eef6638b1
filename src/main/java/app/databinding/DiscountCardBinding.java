/*
 * Binds a discount card row that has no variables: mapBindings finds the CardView root at slot 0
 * and eight child views by id, and all nine go to the row superclass in its parameter order. The
 * dirty flags only record whether the first binding pass has run, since invalidateAll sets bit 0x1
 * and executeBindings clears it without touching any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class DiscountCardBinding extends ProductListRowBinding  {

    /**
     * Maps each child view id to its slot, 1 to 8; slot 0, the root card, is not listed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.image, 1);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.offCard, 2);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.offText, 3);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.labelCard, 4);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.lableText, 5);
        VIEW_IDS.put(R.id.title, 6);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.price, 7);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.lastPrice, 8);
    }

    public DiscountCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold the root at 0 and the eight mapped indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private DiscountCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 0 is passed
        // fifth.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.card.setTag(null);
        // Registers this binding on the root under the library's dataBinding key so it can be
        // fetched back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
