/*
 * Binds a listing entry form with text fields, spinners, a price switch, four image frames with
 * delete buttons, and enter and close buttons. The public constructor maps 40 slots from the root,
 * and the private one passes 39 of them, cast to widget types, to SettingsFormBinding2, keeping
 * the root FrameLayout in mboundView0. No variables are bound, so the dirty flag only signals a
 * pending rebind, and the rebind does nothing but clear it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import androidx.databinding.DataBindingComponent;

public class ListingFormBindingImpl extends SettingsFormBinding2  {

    /**
     * Each view id maps to a slot from 1 to 39, leaving slot 0 for the root, and the indices here
     * decide which slot each super-call argument reads.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five guidelines v7, v6, v4, v2 and v1 take slots 1 to 5.
        sViewsWithIds.put(R.id.v7, 1);
        sViewsWithIds.put(R.id.v6, 2);
        sViewsWithIds.put(R.id.v4, 3);
        sViewsWithIds.put(R.id.v2, 4);
        sViewsWithIds.put(R.id.v1, 5);
        // This id comes from the dexter library's R class rather than the app's, and the map is
        // keyed only by its int value.
        sViewsWithIds.put(com.karumi.dexter.R.id.title, 6);
        sViewsWithIds.put(R.id.vehicleSpinner, 7);
        sViewsWithIds.put(R.id.titleET, 8);
        sViewsWithIds.put(R.id.featureTitle, 9);
        sViewsWithIds.put(R.id.featureET, 10);
        sViewsWithIds.put(R.id.descTitle, 11);
        sViewsWithIds.put(R.id.descET, 12);
        sViewsWithIds.put(R.id.ownerPriceAbility, 13);
        sViewsWithIds.put(R.id.priceET, 14);
        sViewsWithIds.put(R.id.priceEndET, 15);
        sViewsWithIds.put(R.id.foriSwitch, 16);
        sViewsWithIds.put(R.id.ownerTitle, 17);
        sViewsWithIds.put(R.id.ownerTitleET, 18);
        sViewsWithIds.put(R.id.ownerMobileET, 19);
        sViewsWithIds.put(R.id.provinceSpinner, 20);
        sViewsWithIds.put(R.id.citySpinner, 21);
        sViewsWithIds.put(R.id.imageTitle, 22);
        sViewsWithIds.put(R.id.imageFrame, 23);
        // The four image frames each take three slots in a row for the frame, the image and the
        // delete button; for example, thumbFrame is 25, thumbImage 26 and deleteThumbImage 27.
        sViewsWithIds.put(R.id.addImage, 24);
        sViewsWithIds.put(R.id.thumbFrame, 25);
        sViewsWithIds.put(R.id.thumbImage, 26);
        sViewsWithIds.put(R.id.deleteThumbImage, 27);
        sViewsWithIds.put(R.id.secondFrame, 28);
        sViewsWithIds.put(R.id.secondImage, 29);
        sViewsWithIds.put(R.id.deleteSecondImage, 30);
        sViewsWithIds.put(R.id.thirdFrame, 31);
        sViewsWithIds.put(R.id.thirdImage, 32);
        sViewsWithIds.put(R.id.deleteThirdImage, 33);
        sViewsWithIds.put(R.id.forthFrame, 34);
        sViewsWithIds.put(R.id.forthImage, 35);
        sViewsWithIds.put(R.id.deleteForthImage, 36);
        sViewsWithIds.put(R.id.enterBtn, 37);
        sViewsWithIds.put(R.id.loader, 38);
        sViewsWithIds.put(R.id.closeBtn, 39);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout mboundView0;

    public ListingFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 40 is the root plus 39 ids; a slot whose view is absent stays null, and the casts then
        // pass null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }
    private ListingFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, addImage from slot 24
        // comes first and the guidelines are passed from slot 5 down to 1, so reordering either
        // list shifts views into the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (com.rey.material.widget.Spinner) bindings[21]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.rey.material.widget.Button) bindings[37]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.HorizontalScrollView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.rey.material.widget.ProgressView) bindings[38]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.rey.material.widget.Spinner) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.rey.material.widget.Spinner) bindings[7]
            );
        // The root FrameLayout is not a superclass field, so it is kept here and its tag is
        // cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding under the dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a rebind only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no bound values exist to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the setter accepts none.
        return false;
    }
}
