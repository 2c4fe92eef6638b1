/*
 * Binds one vehicle row: it shows the vehicle's name and title in two text views and turns taps on
 * three icons into calls on three VehicleCallback fields, each given the current vehicle. Each
 * setter stores its value, ORs its own bit into mDirtyFlags, notifies observers and requests a
 * rebind. executeBindings then acts on the bits: 0x4 (vehicle) or 0x20 (full bind) refreshes the
 * texts, and 0x20 alone attaches the click listeners. The callback bits 0x1, 0x2 and 0x8 cause no
 * view work, because onItemClicked reads the callback fields at tap time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

import app.ui.click.ItemClickListener;

public class VehicleItemBinding extends RowVehicleBinding implements ItemClickListener.ClickCallback {

    /**
     * Slots 6 to 13 are found by id; slots 1 to 5 have no entry, so mapBindings fills them from
     * view tags, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.v7, 6);
        VIEW_IDS.put(R.id.v5, 7);
        VIEW_IDS.put(R.id.v3, 8);
        VIEW_IDS.put(R.id.v1, 9);
        VIEW_IDS.put(R.id.colorFrame, 10);
        VIEW_IDS.put(R.id.colorThumb, 11);
        VIEW_IDS.put(R.id.vehicleImage, 12);
        VIEW_IDS.put(R.id.vehicleKilometer, 13);
    }

    /**
     * Three listeners built once in the constructor and reused on every full bind; each carries
     * the id that onItemClicked switches on.
     */
    public final View.OnClickListener mCallbackThree;
    public final View.OnClickListener mCallbackOne;
    public final View.OnClickListener mCallbackTwo;

    public long mDirtyFlags = -1L;

    public VehicleItemBinding(DataBindingComponent bindingComponent, View view) {
        // Size 14 covers slots 0 to 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private VehicleItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (MaterialCardView) bindings[10], (ImageView) bindings[11], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[3], (Guideline) bindings[9], (Guideline) bindings[8], (Guideline) bindings[7], (Guideline) bindings[6], (ImageView) bindings[12], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[5]);
        this.leftIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.thumbIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.detailText.setTag(null);
        this.priceText.setTag(null);
        // Stored before the listeners are built; invalidateAll at the end schedules the first
        // bind, which attaches them.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The numbers 1, 2 and 3 must match the cases in onItemClicked: 1 reaches the vehicle
        // callback, 2 the dealer callback and 3 the owner callback.
        this.mCallbackThree = new ItemClickListener(this, 3);
        this.mCallbackOne = new ItemClickListener(this, 1);
        this.mCallbackTwo = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty so the next rebind sets listeners and texts.
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any bits set earlier by setters, which loses nothing, since 0x20
            // alone refreshes both texts and the listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setOwnerCallback(VehicleCallback ownerCallback) {
        // The field is written before the lock; the lock guards only the dirty bits.
        this.mOwnerCallback = ownerCallback;
        synchronized (this) {
            // OR keeps bits already pending from other setters; executeBindings does not test 0x2,
            // so this only marks the binding as pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setDealerCallback(VehicleCallback dealerCallback) {
        this.mDealerCallback = dealerCallback;
        synchronized (this) {
            // Same pattern with bit 0x1; like the other callback bits it makes hasPendingBindings
            // true but changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setVehicleCallback(VehicleCallback deleteCallback) {
        this.mVehicleCallback = deleteCallback;
        synchronized (this) {
            // Bit 0x8 belongs to the vehicle callback, which onItemClicked uses for id 1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setVehicle(VehicleModel_Save vehicle) {
        this.mVehicle = vehicle;
        synchronized (this) {
            // Bit 0x4 is the only setter bit that executeBindings tests, through the 0x24 mask, so
            // a new vehicle refreshes both texts on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleItemPrice = null;
        java.lang.String vehicleItemTitle = null;
        // Read once, so both text values come from the same vehicle even if setVehicle runs again
        // during the pass.
        VehicleModel_Save vehicle = this.mVehicle;

        // 0x24 combines the vehicle bit 0x4 and the full-bind bit 0x20. Example: after only
        // setVehicle the flags are 0x4, 0x4 & 0x24 is 0x4, so the texts update but the listeners
        // are not reattached.
        if ((dirtyFlags & 0x24L) != 0) {
            // With no vehicle both strings stay null, and null is what the text views are given
            // below.
            if (vehicle != null) {
                // read vehicle.vehicleTitle
                vehicleItemPrice = vehicle.getVehicleTitle();
                // read vehicle.name
                vehicleItemTitle = vehicle.getName();
            }
        }
        // Only on a full bind, such as the first one after construction; later setter calls leave
        // the attached listeners in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.leftIcon.setOnClickListener(mCallbackOne);
            this.thumbIcon.setOnClickListener(mCallbackThree);
            this.statusIcon.setOnClickListener(mCallbackTwo);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // detailText gets the vehicle's name and priceText gets its title.
            TextViewBindingAdapter.setText(this.detailText, vehicleItemTitle);
            TextViewBindingAdapter.setText(this.priceText, vehicleItemPrice);
        }
    }


    @Override
    public final void onItemClicked(int callbackId, View source) {
        switch(callbackId) {
            case 1: {
                VehicleCallback deleteCallback = this.mVehicleCallback;
                VehicleModel_Save vehicle = this.mVehicle;
                if (deleteCallback != null) {
                    deleteCallback.onReceive(vehicle);
                }
                break;
            }
            case 2: {
                VehicleCallback editCallback = this.mDealerCallback;
                VehicleModel_Save vehicle = this.mVehicle;
                if (editCallback != null) {
                    editCallback.onReceive(vehicle);
                }
                break;
            }
            case 3: {
                VehicleModel_Save vehicle = this.mVehicle;
                VehicleCallback saveCallback = this.mOwnerCallback;
                if (saveCallback != null) {
                    saveCallback.onReceive(vehicle);
                }
                break;
            }
            // Ids other than 1 to 3 are ignored.
            default:
                break;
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
