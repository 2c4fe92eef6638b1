/*
 * Binds the store address row. It maps eleven views from the root, passes them to
 * StoreAddressRowBinding, and copies the city, title and full address of the current
 * AddressModel_Save into three text views. setAddress stores the model and marks bit 0x1, while
 * invalidateAll marks 0x4. executeBindings rewrites all three texts whenever either bit is
 * pending.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;


public class StoreAddressRowBindingImpl extends StoreAddressRowBinding  {
    /**
     * Bits: 0x1 from setAddress, 0x4 from invalidateAll; -1 holds only until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public StoreAddressRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 4 to 10 hold the guidelines, the radio button and the text container, found by id;
        // slots 0 to 3 hold the root and the three bound texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor; index 0 is the root view.
    private StoreAddressRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (AppCompatRadioButton) bindings[9], (TextView) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[10], (Guideline) bindings[8], (Guideline) bindings[7], (Guideline) bindings[6], (Guideline) bindings[5], (Guideline) bindings[4]);
        // Tags are cleared on the four views mapped without an id entry.
        this.addressText.setTag(null);
        this.titleText.setTag(null);
        this.cityText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v7, 4);
        sViewsWithIds.put(R.id.v5, 5);
        sViewsWithIds.put(R.id.v4, 6);
        sViewsWithIds.put(R.id.v3, 7);
        sViewsWithIds.put(R.id.v1, 8);
        sViewsWithIds.put(R.id.circleRadio, 9);
        sViewsWithIds.put(R.id.textLinear, 10);
    }


    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String addressFullAddress = null;
        java.lang.String addressCity = null;
        java.lang.String addressTitle = null;
        // The field is read once, so one pass uses a single address even if setAddress runs
        // meanwhile.
        com.velvelio.carfriend.database.model.AddressModel_Save address = mAddress;

        // 0x5 covers both setAddress and invalidateAll: after setAddress alone, 0x1 & 0x5 = 0x1,
        // so the texts are rebound.
        if ((dirtyFlagsLocal & 0x5L) != 0) {



                // A null address leaves all three strings null, so the rebind clears the texts
                // instead of failing.
                if (address != null) {
                    // read address.city
                    addressCity = address.getCity();
                    // read address.title
                    addressTitle = address.getTitle();
                    // read address.fullAddress
                    addressFullAddress = address.getFullAddress();
                }
        }
        // Texts are set only after all three values are read; TextViewBindingAdapter skips any
        // view whose text is unchanged.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressFullAddress);
            TextViewBindingAdapter.setText(this.titleText, addressTitle);
            TextViewBindingAdapter.setText(this.cityText, addressCity);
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
            // Assigning instead of OR-ing drops other pending bits, but 0x4 alone makes
            // executeBindings rebind every text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setAddress(com.velvelio.carfriend.database.model.AddressModel_Save Address) {
        this.mAddress = Address;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x4 from the constructor.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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
