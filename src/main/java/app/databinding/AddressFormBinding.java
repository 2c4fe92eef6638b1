/*
 * Finds the address form's views once through ViewDataBinding.mapBindings, using a static table
 * from view id to slot number, and hands them to AddressFormBaseBinding by slot. Slot 0 is not in
 * the table and becomes rootCard. The class declares no variables and observes no fields, so its
 * rebind cycle only moves a dirty flag: invalidateAll marks it and asks for a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;

import androidx.databinding.DataBindingComponent;

public class AddressFormBinding extends AddressFormBaseBinding {
    /**
     * Gives each layout id its slot in the bindings array: 16 entries fill slots 1 to 16, and slot
     * 0 is left for the root card.
     */
    public static final SparseIntArray sViewsWithIds;

    public final CardView rootCard;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before returning;
     * hasPendingBindings treats any nonzero value as pending.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v7, 1);
        sViewsWithIds.put(R.id.v6, 2);
        sViewsWithIds.put(R.id.v4, 3);
        sViewsWithIds.put(R.id.v2, 4);
        sViewsWithIds.put(R.id.v1, 5);
        sViewsWithIds.put(R.id.addressTitleET, 6);
        sViewsWithIds.put(R.id.provinceSpinner, 7);
        sViewsWithIds.put(R.id.citySpinner, 8);
        sViewsWithIds.put(R.id.addressET, 9);
        sViewsWithIds.put(R.id.addressShortET, 10);
        sViewsWithIds.put(R.id.postalCodeET, 11);
        sViewsWithIds.put(R.id.chooseMap, 12);
        sViewsWithIds.put(R.id.locationText, 13);
        sViewsWithIds.put(R.id.mainCard, 14);
        sViewsWithIds.put(R.id.myLocation, 15);
        sViewsWithIds.put(R.id.addAddressBtn, 16);
    }

    // Maps the views once and passes the resulting array on.
    public AddressFormBinding(DataBindingComponent bindingComponent,
            View root) {
        // The size 17 must stay one above the highest slot in sViewsWithIds, 16; with a size of
        // 16, reading bindings[16] would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the base constructor expects, so a layout change that alters a
     * view's class fails here with ClassCastException. For example, slot 16 (addAddressBtn)
     * becomes addAddressButton and slot 6 (addressTitleET) becomes addressTitleEditText.
     */
    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button)bindings[16]
                , (AppCompatEditText)bindings[9]
                , (AppCompatEditText)bindings[10]
                , (AppCompatEditText)bindings[6]
                , (MaterialButton)bindings[12]
                , (Spinner)bindings[8]
                , (TextView)bindings[13]
                , (MaterialCardView)bindings[14]
                , (MaterialCardView)bindings[15]
                , (AppCompatEditText)bindings[11]
                , (Spinner)bindings[7]
                , (Guideline)bindings[5]
                , (Guideline)bindings[4]
                , (Guideline)bindings[3]
                , (Guideline)bindings[2]
                , (Guideline)bindings[1]);
        this.rootCard = (CardView)bindings[0];
        this.rootCard.setTag((Object)null);
        // Tags the outer view with this binding under the library's dataBinding id, which is how
        // the library finds the binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any earlier flag state is replaced by the single
            // all-dirty value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when they
        // write it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no variables to apply, a rebind here only clears the flag.
      mDirtyFlags = 0x0L;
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
