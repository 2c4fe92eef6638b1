/*
 * Binds one address row: three text views show an AddressModel_Save's full address, title and
 * city, and two icons forward clicks to one of two AddressCallback handlers. Each setter stores
 * its value and ORs its own bit into pendingFlags: 1 for the address callback, 2 for the address
 * and 4 for the second callback. invalidateAll sets 8 for a full refresh. executeBindings takes
 * and clears these bits under the lock and updates only the views whose bits are set. Clicks read
 * the address and callbacks when they happen, so changing a callback needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class AddressItemBinding extends AddressRowBinding implements ItemClickListener.ClickCallback {

    /**
     * Maps layout view ids to slots in the bindings array; views without an entry are found
     * through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Dirty bits for the next binding pass; it starts with every bit set, and the constructor's
     * invalidateAll replaces it with 8 before any pass runs.
     */
    public long pendingFlags = -1L;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * editClickListener carries flag 1, which onItemClicked handles with mAddressCallback;
     * deleteClickListener carries flag 2, which is handled with mSecondCallback.
     */
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener deleteClickListener;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 6 to 12, so slots 0 to 5 hold the tag-located views whose
        // tags are cleared in the constructor.
        sViewsWithIds.put(R.id.v7, 6);
        sViewsWithIds.put(R.id.v5, 7);
        sViewsWithIds.put(R.id.v4, 8);
        sViewsWithIds.put(R.id.v3, 9);
        sViewsWithIds.put(R.id.v1, 10);
        sViewsWithIds.put(R.id.circleRadio, 11);
        sViewsWithIds.put(R.id.textLinear, 12);
    }

    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 13 slots, one for each view the layout maps.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // The views are mapped once and shared by the super call and the fields.
    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[5],
                (TextView) bindings[4],
                (ImageView) bindings[11],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[12],
                (Guideline) bindings[10],
                (Guideline) bindings[9],
                (Guideline) bindings[8],
                (Guideline) bindings[7],
                (Guideline) bindings[6]);
        // Clearing the tags mapBindings used to locate these views frees them for other use.
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.cityText.setTag(null);
        this.rowContainer.setTag(null);
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[2];
        this.rightIcon.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // find this object from the view.
        root.setTag(R.id.dataBinding, this);

        // Both listeners must exist before invalidateAll, because the first binding pass sets them
        // on the icons.
        editClickListener = new ItemClickListener(this,1);
        deleteClickListener = new ItemClickListener(this,2);
        invalidateAll();
    }

    @Override
    public void setAddress(AddressModel_Save address) {
        this.mAddress = address;
        synchronized (this) {
            // Bit 2 makes the next pass reread the three texts; the lock keeps the bit from being
            // lost while a pass is clearing the flags.
            this.pendingFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSecondCallback(AddressCallback addressCallback) {
        // Click case 2 reads secondCallback.
        this.mSecondCallback = addressCallback;
        synchronized (this) {
            // Bit 4 falls outside masks 10 and 8 in executeBindings, so this change alone updates
            // no view; case 2 of onItemClicked picks up the new callback on the next click.
            this.pendingFlags |= 4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for a pass, including right after construction.
            return this.pendingFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; bit 8 alone still makes the
            // next pass attach the listeners and, through mask 10, refresh the texts.
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setAddressCallback(AddressCallback callback) {
        // Click case 1 reads addressCallback.
        this.mAddressCallback = callback;
        synchronized (this) {
            // Bit 1 is in neither mask tested by executeBindings, so no view changes here.
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setter running during
            // the pass lands its bit in the next pass instead of being wiped.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String city = null;
        String title = null;
        // Read once, so every text comes from the same address even if setAddress runs meanwhile.
        AddressModel_Save item = mAddress;
        String fullAddress = null;
        // Bit 2 marks a changed address.
        if ((dirtyFlags & 10L) != 0) {
            // A null address leaves all three strings null, which empties the texts below.
            // Example: flags 2 gives 2 & 10 = 2, so the texts are read and set, but 2 & 8 = 0
            // leaves the listeners alone.
            if (item != null) {
                city = item.getCity();
                title = item.getTitle();
                fullAddress = item.getFullAddress();
            }
        }

        if ((dirtyFlags & 10L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, fullAddress);
            TextViewBindingAdapter.setText(this.phoneText, title);
            TextViewBindingAdapter.setText(this.cityText, city);
        }
        // Bit 8 is only set on a full rebind, when the listeners are attached.
        if ((dirtyFlags & 8L) != 0) {
            this.leftIcon.setOnClickListener(editClickListener);
            this.rightIcon.setOnClickListener(deleteClickListener);
        }
    }

    //---------------------------------------------
    //------------ Handle Listener ----------------
    //---------------------------------------------

    @Override
    public final void onItemClicked(int flag, View view) {
        // The flag picks the callback; with no callback the click does nothing, but a null address
        // is still passed on.
        switch (flag) {
            case 1:
                AddressCallback callback1 = mAddressCallback;
                AddressModel_Save address1 = mAddress;
                if (callback1 != null) {
                    callback1.onReceive(address1);
                }
                break;
            case 2:
                AddressModel_Save address2 = mAddress;
                AddressCallback callback2 = mSecondCallback;
                if (callback2 != null) {
                    callback2.onReceive(address2);
                }
                break;

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unhandled; values must come in through the typed setters.
        return false;
    }
}
