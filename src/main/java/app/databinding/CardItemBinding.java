/*
 * Binds a card item layout of four views: the root card and three children found by id, passed to
 * RowDynamicListBinding in its constructor order. It has no variables or expressions, so a rebind
 * only clears mDirtyFlags, which uses 0x1 as its one flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CardItemBinding extends RowDynamicListBinding {

    /**
     * Slots 1 to 3 hold the child views; slot 0 is the root card, which mapBindings fills with the
     * view passed in.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.image, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(com.fenrezo.pricing.R.id.content, 3);
    }

    public long mDirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        // Size 4 covers slots 0 through 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (RoundedImageView) bindings[1], (CardView) bindings[0], (TextView) bindings[2]);
        // thumbCard is the root cast from slot 0, so the inflated root must be a CardView.
        this.thumbCard.setTag(null);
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
            // Overwrites any pending bits with the single flag used here; hasPendingBindings then
            // reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
