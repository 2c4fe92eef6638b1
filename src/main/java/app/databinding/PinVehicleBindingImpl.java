/*
 * Wires a pin-location card layout to the FormCardBinding base. The FrameLayout in slot 0 goes to
 * the superclass like every other view, so this class declares no root field of its own. After the
 * casts, the constructor clears the tag on the superclass field frame, stores this binding on the
 * root and calls invalidateAll. executeBindings only resets the dirty bit.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;


public class PinVehicleBindingImpl extends FormCardBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.mainCard, 1);
        VIEW_IDS.put(R.id.myLocation, 2);
        VIEW_IDS.put(R.id.pinLayout, 3);
        VIEW_IDS.put(R.id.v7, 4);
        VIEW_IDS.put(R.id.v1, 5);
        VIEW_IDS.put(R.id.noteText, 6);
        VIEW_IDS.put(R.id.noteET, 7);
        VIEW_IDS.put(R.id.pinVehicleBtn, 8);
        VIEW_IDS.put(R.id.unpinLayout, 9);
        VIEW_IDS.put(R.id.goToPinBtn, 10);
        VIEW_IDS.put(R.id.cancelPinBtn, 11);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public PinVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 for the root frame and 1 to 11 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private PinVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order. For example, cancelPinBtn is slot 11 and comes first
        // as a Button, while the two MaterialCardViews are slots 1 and 2.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (FrameLayout) bindings[0]
            , (Button) bindings[10]
            , (MaterialCardView) bindings[1]
            , (MaterialCardView) bindings[2]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (Button) bindings[8]
            , (LinearLayout) bindings[9]
            , (Guideline) bindings[5]
            , (Guideline) bindings[4]
            );
        // mapBindings has already read the layout tags by this point, so frame's tag can be
        // cleared.
        this.frame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is bound from data, so clearing the flag is the whole rebind.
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
