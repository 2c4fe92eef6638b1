/*
 * Concrete binding for a row with a time text, a kilometer text and a delete ImageView, placed in
 * a ConstraintLayout with two Guideline views. The constructor looks the views up once, passes
 * five of them to the parent and keeps the root. It holds no variables, so invalidateAll only
 * marks the binding dirty and schedules a rebind, and executeBindings just clears the flag.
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

public class TimeKilometerRowBinding extends KilometerRowBinding {

    /**
     * Five ids fill slots 1 to 5 and slot 0 holds the root, which is why mapBindings is asked for
     * six slots.
     */
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout constraintRoot;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.v7, 1);
        viewIdMap.put(R.id.v1, 2);
        viewIdMap.put(R.id.timeText, 3);
        viewIdMap.put(R.id.kilometerText, 4);
        viewIdMap.put(R.id.deleteBtn, 5);
    }
    public long dirtyFlags = -1L;
    public TimeKilometerRowBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 6, null, viewIdMap));
    }

    // Views are looked up once; index 0 is the root, the others follow viewIdMap.
    private TimeKilometerRowBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The casts depend on the layout: slots 1 and 2 must be Guideline views and slot 5 an
        // ImageView, or the constructor throws ClassCastException.
        super(_bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
        );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 rather than 0x1. hasPendingBindings and executeBindings only test the
            // whole value against zero or reset it, so the choice of bit has no effect here.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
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
