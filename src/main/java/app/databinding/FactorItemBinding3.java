/*
 * Binds a factor tag row whose card root and title text are found by their slots with no id map,
 * showing the bound factor's title. setFactor stores the factor, marks bit 0x1 and requests a
 * rebind, and invalidateAll marks bit 0x2. executeBindings clears both bits under the lock and, if
 * either was set, copies the title into the text view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvelio.carfriend.database.model.FactorModel_Save;

public class FactorItemBinding3 extends FactorTagRowBinding  {

    public final TextView titleText;

    public long dirtyFlags = -1;

    public FactorItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is the card and slot 1 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FactorItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        this.card.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFactor(FactorModel_Save value) {
        this.mFactor = value;
        synchronized (this) {
            // Bit 0x1 is one of the two bits in the 0x3 mask that executeBindings checks.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // mFactor is read after the bits are cleared; a setFactor during this pass marks a new
        // bit, so the next pass picks up its value.
        FactorModel_Save factorLocal = mFactor;
        java.lang.String titleLocalSavedTitle = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // A null factor leaves the title null, and it is still passed to setText, so the
            // view's text is cleared rather than kept.
            if (factorLocal != null) {
                titleLocalSavedTitle = factorLocal.getTitle();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleLocalSavedTitle);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit; the 0x3 mask in executeBindings accepts it as well as the setter's
            // 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the factor can be set only through setFactor.
        return false;
    }
}
