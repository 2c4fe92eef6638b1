/*
 * Binds a discount list item. The constructor resolves ten views from the inflated root and passes
 * them to ProductListItemBinding, with slot 0 as the CardView root. No variables are bound, so
 * invalidateAll only marks the binding dirty and requests a rebind, and executeBindings just
 * clears that mark.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscountItemBinding extends ProductListItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public DiscountItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 is the root card, and slots 1 to 9 come from the ids registered in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DiscountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example slot 7
        // (content) comes first and slot 1 (image) second. Changing an index in the static block
        // without changing the matching cast binds the wrong view, or throws ClassCastException
        // when the types differ.
        super(bindingComponent, root, 0, (TextView)bindings[7], (RoundedImageView)bindings[1], (FrameLayout)bindings[4], (TextView)bindings[5], (TextView)bindings[9], (CardView)bindings[0], (FrameLayout)bindings[2], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[6]);
        // cardView is the root card; its tag is cleared once mapBindings has used it to find the
        // view.
        this.cardView.setTag(null);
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.image, 1);
        ids.put(com.fenrezo.pricing.R.id.offCard, 2);
        ids.put(com.fenrezo.pricing.R.id.offText, 3);
        ids.put(com.fenrezo.pricing.R.id.labelCard, 4);
        ids.put(com.fenrezo.pricing.R.id.lableText, 5);
        ids.put(R.id.title, 6);
        ids.put(com.fenrezo.pricing.R.id.content, 7);
        ids.put(com.fenrezo.pricing.R.id.price, 8);
        ids.put(com.fenrezo.pricing.R.id.lastPrice, 9);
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
