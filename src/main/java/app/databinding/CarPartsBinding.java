/*
 * Binds a layout of car-part images and radio options held in a NestedScrollView. mapBindings
 * fills a 24-slot array from the id map. The private constructor hands 23 of those views to the
 * RadioOptionsBinding base in the order that constructor expects, and keeps slot 0 as rootScroll.
 * Nothing is bound to data: invalidateAll sets bit 0x1 and asks for a rebind, executeBindings only
 * clears the flags, and hasPendingBindings is true between the two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenrezo.pricing.R;

public class CarPartsBinding extends RadioOptionsBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // The ids take slots 1 through 23 in listing order, and slot 0 holds the root, which is
        // why 24 slots are requested below.
        sViewIdMap.put(R.id.frontBonnetImage, 1);
        sViewIdMap.put(R.id.frontBumperImage, 2);
        sViewIdMap.put(R.id.roofImage, 3);
        sViewIdMap.put(R.id.backBootImage, 4);
        sViewIdMap.put(R.id.backBumperImage, 5);
        sViewIdMap.put(R.id.roofButtonBack, 6);
        sViewIdMap.put(R.id.roofButton, 7);
        sViewIdMap.put(R.id.fsButtonBack, 8);
        sViewIdMap.put(R.id.fsButton, 9);
        sViewIdMap.put(R.id.fkButtonBack, 10);
        sViewIdMap.put(R.id.fkButton, 11);
        sViewIdMap.put(R.id.bsButtonBack, 12);
        sViewIdMap.put(R.id.bsButton, 13);
        sViewIdMap.put(R.id.bkButtonBack, 14);
        sViewIdMap.put(R.id.bkButton, 15);
        sViewIdMap.put(R.id.detailLinear, 16);
        sViewIdMap.put(R.id.detailText, 17);
        sViewIdMap.put(R.id.firstFrame, 18);
        sViewIdMap.put(R.id.firstSwitch, 19);
        sViewIdMap.put(R.id.secondFrame, 20);
        sViewIdMap.put(R.id.secondSwitch, 21);
        sViewIdMap.put(R.id.thirdFrame, 22);
        sViewIdMap.put(R.id.thirdSwitch, 23);
    }

    // views
    @NonNull
    public final NestedScrollView rootScroll;
    // dirty flags
    public long mDirtyFlags = -1L;

    public CarPartsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewIdMap));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private CarPartsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order. The first two are
        // backBootImage (slot 4) and backBumperImage (slot 5), and each ButtonBack/Button pair
        // sits in adjacent slots, for example roofButtonBack at 6 and roofButton at 7. Changing
        // the map entries without updating these indexes hands the wrong views to the base.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[15],
                (ImageView) bindings[14], (TextView) bindings[13], (ImageView) bindings[12],
                (LinearLayout) bindings[16], (TextView) bindings[17], (FrameLayout) bindings[18],
                (MaterialRadioButton) bindings[19], (TextView) bindings[11], (ImageView) bindings[10],
                (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[9], (ImageView) bindings[8],
                (TextView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[3], (FrameLayout) bindings[20],
                (MaterialRadioButton) bindings[21], (FrameLayout) bindings[22], (MaterialRadioButton) bindings[23]);
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Overwrites the -1 that mDirtyFlags starts with, leaving only bit 0x1 set, and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock as invalidateAll and hasPendingBindings keeps the three
        // from seeing a half-written long on another thread, since a plain long write is not
        // atomic in Java.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
