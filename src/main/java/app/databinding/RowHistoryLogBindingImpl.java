/*
 * Concrete RowHistoryLogBinding. mapBindings gathers eleven slots, the ConstraintLayout root at 0
 * and ten mapped ids at 1 to 10. The private constructor passes all of them to the base
 * constructor, including the guidelines and circleRadio. It then clears rowLayout's tag, stores
 * the binding on the root and calls invalidateAll; executeBindings does no view work beyond
 * resetting the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;


public class RowHistoryLogBindingImpl extends RowHistoryLogBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.v7, 1);
        VIEW_IDS.put(R.id.v5, 2);
        VIEW_IDS.put(R.id.v3, 3);
        VIEW_IDS.put(R.id.v1, 4);
        VIEW_IDS.put(R.id.circleRadio, 5);
        VIEW_IDS.put(R.id.logTitle, 6);
        VIEW_IDS.put(R.id.logDate, 7);
        // The edit and delete buttons use ids editBtn and deleteBtn, in slots 8 and 9, which the
        // constructor hands to editButton and deleteButton.
        VIEW_IDS.put(R.id.editBtn, 8);
        VIEW_IDS.put(R.id.deleteBtn, 9);
        VIEW_IDS.put(R.id.logName, 10);
    }

    public long dirtyFlags = -1L;

    public RowHistoryLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private RowHistoryLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Guidelines go in as v1 through v7 from slots 4 down to 1, the reverse of their
        // VIEW_IDS order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            );
        // rowLayout is bindings[0]; its tag served mapBindings and is cleared now.
        this.rowLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll both sets the bit and calls requestRebind, which schedules
                // executeBindings.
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
