/*
 * Finds the views of a payment list screen and binds no values. The views are a CardView toolbar
 * with back button and title, a RecyclerView, a pay area with three price texts, a no-item text, a
 * plain View, and a loader, all inside a ConstraintLayout. The constructor maps twelve slots once,
 * hands all of them to the superclass and clears the root container's tag. invalidateAll sets bit
 * 2, and the only work a pass does is zero the flags.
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

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class PaymentBinding extends ProgressListBinding {

    /**
     * Ids for slots 1 to 11; slot 0, the ConstraintLayout container, is found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long pendingFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(com.karumi.dexter.R.id.title, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.payFrame, 5);
        sViewsWithIds.put(R.id.productPrice, 6);
        sViewsWithIds.put(R.id.transferPrice, 7);
        sViewsWithIds.put(R.id.totalPrice, 8);
        sViewsWithIds.put(R.id.noItemText, 9);
        sViewsWithIds.put(R.id.disableView, 10);
        sViewsWithIds.put(R.id.loader, 11);
    }

    public PaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the tagged container plus eleven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // The views are mapped once and shared by the super call and the fields.
    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; a cast that does
        // not match the view in its slot throws ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (View) bindings[10],
                (ProgressView) bindings[11],
                (TextView) bindings[9],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (RecyclerView) bindings[4],
                (TextView) bindings[3],
                (CardView) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[7]);
        // Only the tag-located container needs its tag cleared.
        this.container.setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flags.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0)
                return true;
        }
        return false;

    }

    public void invalidateAll() {
        synchronized (this) {
            // Example: the flags are 2 after construction, so hasPendingBindings is true until the
            // requested pass zeroes them.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever causes a rebind.
        return false;
    }
}
