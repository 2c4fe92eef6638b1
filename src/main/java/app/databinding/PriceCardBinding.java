/*
 * Binds a product price card with no data expressions: ten views are mapped, nine typed ones go to
 * the parent, and the root FrameLayout is kept here. The nine are the title, thumbnail, price and
 * lastPrice texts, and the label and off cards with their texts. The constructor tags the root
 * with this binding and marks it dirty. executeBindings only clears the flags, so every view keeps
 * its inflated content.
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


public class PriceCardBinding extends RowProductGridBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainFrame, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(com.karumi.dexter.R.id.title, 3);
        sViewsWithIds.put(R.id.lastPrice, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.labelCard, 6);
        sViewsWithIds.put(R.id.lableText, 7);
        sViewsWithIds.put(R.id.offCard, 8);
        sViewsWithIds.put(R.id.offText, 9);
    }

    // views
    public final FrameLayout rootLayout;

    public PriceCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are ten slots: 0 is the root and 1 to 9 follow the id table. A view missing from
        // the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PriceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's parameter order: labelCard (slot 6) and lableText (slot 7)
        // come first, and the title (slot 3) comes last.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (MaterialCardView) bindings[1]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (RoundedImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer ran just before this body, so this call overwrites the all-ones
        // flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full refresh bit is 0x2 here, not 0x1. Any nonzero value still makes hasPendingBindings() return
            // true.
            mDirtyFlags = 0x2L;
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
        // Zeroing the flags under the lock is the whole pass, since there are no expressions to
        // evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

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
