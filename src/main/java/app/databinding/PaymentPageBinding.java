/*
 * Binds the payment list page, which has a toolbar, a list, a pay panel with three price texts,
 * two progress views, an empty-state text and a disabling overlay. Fourteen views are mapped and
 * passed to the parent, the root ConstraintLayout among them, so no root field is kept here. The
 * constructor tags the root and calls invalidateAll. executeBindings then only clears mDirtyFlags,
 * so nothing in the views is set from data here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class PaymentPageBinding extends ListPageBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarFrame, 1);
        sViewsWithIds.put(R.id.pageTitle, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.payFrame, 5);
        sViewsWithIds.put(R.id.paymentBtn, 6);
        sViewsWithIds.put(R.id.productPrice, 7);
        sViewsWithIds.put(R.id.transferPrice, 8);
        sViewsWithIds.put(R.id.totalPrice, 9);
        sViewsWithIds.put(R.id.payLoader, 10);
        sViewsWithIds.put(R.id.noItemText, 11);
        sViewsWithIds.put(R.id.disableView, 12);
        sViewsWithIds.put(R.id.loader, 13);
    }

    public PaymentPageBinding(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root, which has no id entry, and indexes 1 to 13 follow the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PaymentPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump around: the back
        // button at slot 3 comes first and the root at slot 0 comes second.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[12]
                , (ProgressView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (ProgressView) bindings[10]
                , (MaterialButton) bindings[6]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[4]
                , (CardView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        // The parent's emptyContent view has its tag reset to null once mapping is done.
        this.emptyContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so it cannot interleave with executeBindings zeroing the field.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is set. It becomes false only after executeBindings() clears the
            // flags.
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
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so changes are never reported.
        return false;
    }
}
