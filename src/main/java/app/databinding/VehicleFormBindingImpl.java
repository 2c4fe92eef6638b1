/*
 * Binds the vehicle form layout. It maps fifteen views from the root, passes fourteen of them to
 * VehicleFormBinding, and keeps the root ScrollView itself. No variables are bound, so the dirty
 * flag only records that a rebind is due, and executeBindings simply clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;


public class VehicleFormBindingImpl extends VehicleFormBinding  {
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2; any non-zero value counts as
     * pending.
     */
    public long dirtyFlags = -1L;
    /**
     * The root ScrollView at slot 0, for which the base class has no field.
     */
    public final ScrollView rootScroll;

    public VehicleFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 14 are all placed by id through sViewsWithIds; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor; index 0 is the root view.
    private VehicleFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order; for example, the button comes from slot
        // 14 and the loader from slot 9, matching the entries in sViewsWithIds.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[11], (MaterialButton) bindings[14], (MaterialCardView) bindings[10], (ProgressView) bindings[9], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (FrameLayout) bindings[1], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (AppCompatSpinner) bindings[6], (AppCompatTextView) bindings[13], (MaterialCardView) bindings[12]);
        this.rootScroll = (ScrollView) bindings[0];
        // Only the root is mapped without an id entry, so only its tag is cleared.
        this.rootScroll.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pelakFrame, 1);
        sViewsWithIds.put(R.id.pelakCountryCodeLayout, 2);
        sViewsWithIds.put(R.id.pelakCountryCodeET, 3);
        sViewsWithIds.put(R.id.pelakFirstCodeLayout, 4);
        sViewsWithIds.put(R.id.pelakFirstCodeET, 5);
        sViewsWithIds.put(R.id.pelakSpinner, 6);
        sViewsWithIds.put(R.id.pelakSecondCodeLayout, 7);
        sViewsWithIds.put(R.id.pelakSecondCodeET, 8);
        sViewsWithIds.put(R.id.loader, 9);
        sViewsWithIds.put(R.id.avarezFrame, 10);
        sViewsWithIds.put(R.id.avarezAmount, 11);
        sViewsWithIds.put(R.id.tehranFrame, 12);
        sViewsWithIds.put(R.id.tehranAmount, 13);
        sViewsWithIds.put(R.id.avarezBtn, 14);
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; there are no values to push into views.
            dirtyFlags = 0;
        }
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

    public void invalidateAll() {
        synchronized(this) {
            // Only zero versus non-zero is tested, so the exact value 2 has no further effect.
            dirtyFlags = 2;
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
        return false;
    }
}
