/*
 * Binds a report item row on top of ReportItemBinding: a checkbox, title, amount text, thumbnail
 * and seven guidelines in a ConstraintLayout. No values are set on those views. The public
 * constructor maps the twelve views into an array by id. The private constructor passes them to
 * the base in its parameter order, tags the root and calls invalidateAll. executeBindings only
 * clears the flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class VehicleSummaryBinding extends ReportItemBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 7 hold guidelines v7 down to v1, so R.id.v1 lands in slot 7, which the
        // constructor passes as the first Guideline argument; slot 0 is the root.
        viewIds.put(R.id.v7, 1);
        viewIds.put(R.id.v6, 2);
        viewIds.put(R.id.v5, 3);
        viewIds.put(R.id.v4, 4);
        viewIds.put(R.id.v3, 5);
        viewIds.put(R.id.v2, 6);
        viewIds.put(R.id.v1, 7);
        viewIds.put(R.id.check, 8);
        viewIds.put(com.karumi.dexter.R.id.title, 9);
        viewIds.put(R.id.amount, 10);
        viewIds.put(R.id.thumb, 11);
    }

    public VehicleSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // the mapped views have to be available before the super constructor runs
    private VehicleSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes amount (slot 10), check (8), the root (0), thumb (11) and title (9)
        // before the guidelines, so this order follows the base parameters, not the slot numbers.
        super(bindingComponent, root, 0, (TextView) bindings[10], (AppCompatCheckBox) bindings[8],
                (ConstraintLayout) bindings[0], (ImageView) bindings[11], (TextView) bindings[9],
                (Guideline) bindings[7], (Guideline) bindings[6], (Guideline) bindings[5], (Guideline) bindings[4],
                (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1]);
        // Plain and keyed tags are stored apart, so this null does not undo the data binding tag
        // set on the next line.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting value of dirtyFlags with 0x1 and requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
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
            // No variable is read and no view updated; the pass only empties the flags so
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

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
