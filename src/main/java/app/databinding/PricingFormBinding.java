/*
 * Binds a long pricing form: text fields, spinners, switches, four image frames with delete
 * buttons, a submit button and a loader. mapBindings fills 40 slots, and the private constructor
 * passes 39 of them to FormBinding2 in that base's parameter order while keeping slot 0 as
 * rootFrame. No data is bound, so the dirty flag just records that a rebind is due until
 * executeBindings zeroes it. Changing the layout's ids means keeping the map, the slot count and
 * the cast list in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

public class PricingFormBinding extends FormBinding2 {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // The first five entries take slots 1 to 5 and reach the base as Guideline casts. title
        // comes from the imported com.karumi.dexter R class, while every other id here is from the
        // app's R.
        sViewIdMap.put(R.id.v7, 1);
        sViewIdMap.put(R.id.v6, 2);
        sViewIdMap.put(R.id.v4, 3);
        sViewIdMap.put(R.id.v2, 4);
        sViewIdMap.put(R.id.v1, 5);
        sViewIdMap.put(com.karumi.dexter.R.id.title, 6);
        sViewIdMap.put(R.id.vehicleSpinner, 7);
        sViewIdMap.put(R.id.titleET, 8);
        sViewIdMap.put(R.id.featureTitle, 9);
        sViewIdMap.put(R.id.featureET, 10);
        sViewIdMap.put(R.id.descTitle, 11);
        sViewIdMap.put(R.id.descET, 12);
        sViewIdMap.put(R.id.priceET, 13);
        sViewIdMap.put(R.id.foriSwitch, 14);
        sViewIdMap.put(R.id.replaceSwitch, 15);
        sViewIdMap.put(R.id.replaceET, 16);
        sViewIdMap.put(R.id.ownerTitle, 17);
        sViewIdMap.put(R.id.ownerTitleET, 18);
        sViewIdMap.put(R.id.ownerMobileET, 19);
        sViewIdMap.put(R.id.provinceSpinner, 20);
        sViewIdMap.put(R.id.citySpinner, 21);
        sViewIdMap.put(R.id.imageTitle, 22);
        sViewIdMap.put(R.id.imageFrame, 23);
        sViewIdMap.put(R.id.addImage, 24);
        sViewIdMap.put(R.id.thumbFrame, 25);
        sViewIdMap.put(R.id.thumbImage, 26);
        sViewIdMap.put(R.id.deleteThumbImage, 27);
        sViewIdMap.put(R.id.secondFrame, 28);
        sViewIdMap.put(R.id.secondImage, 29);
        sViewIdMap.put(R.id.deleteSecondImage, 30);
        sViewIdMap.put(R.id.thirdFrame, 31);
        sViewIdMap.put(R.id.thirdImage, 32);
        sViewIdMap.put(R.id.deleteThirdImage, 33);
        sViewIdMap.put(R.id.forthFrame, 34);
        sViewIdMap.put(R.id.forthImage, 35);
        sViewIdMap.put(R.id.deleteForthImage, 36);
        sViewIdMap.put(R.id.enterBtn, 37);
        sViewIdMap.put(R.id.loader, 38);
        sViewIdMap.put(R.id.closeBtn, 39);
    }

    // views
    @NonNull
    public final FrameLayout rootFrame;
    // dirty flags
    public long mDirtyFlags = -1L;

    public PricingFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot in the map: slot 0 for the root plus
        // the 39 ids mapped to 1 through 39 gives 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewIdMap));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private PricingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is not in slot order. The base first gets addImage (24), citySpinner (21) and
        // closeBtn (39), then the delete buttons at 36, 30, 33 and 27. It ends with slots 5 down
        // to 1 as Guidelines and vehicleSpinner (7) as a Spinner. Each cast must match the view
        // type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[24], (Spinner) bindings[21], (ImageView) bindings[39],
                (ImageView) bindings[36], (ImageView) bindings[30], (ImageView) bindings[33], (ImageView) bindings[27],
                (EditText) bindings[12], (TextView) bindings[11], (Button) bindings[37], (EditText) bindings[10],
                (TextView) bindings[9], (SwitchMaterial) bindings[14], (MaterialCardView) bindings[34],
                (ImageView) bindings[35], (HorizontalScrollView) bindings[23], (TextView) bindings[22],
                (ProgressView) bindings[38], (EditText) bindings[19], (TextView) bindings[17], (EditText) bindings[18],
                (TextInputEditText) bindings[13], (Spinner) bindings[20], (EditText) bindings[16],
                (SwitchMaterial) bindings[15], (MaterialCardView) bindings[28], (ImageView) bindings[29],
                (MaterialCardView) bindings[31], (ImageView) bindings[32], (MaterialCardView) bindings[25],
                (ImageView) bindings[26], (TextView) bindings[6], (EditText) bindings[8], (Guideline) bindings[5],
                (Guideline) bindings[4], (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1],
                (Spinner) bindings[7]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set and requests a rebind, so hasPendingBindings stays true until
        // that rebind calls executeBindings.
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

    /**
     * Always false: with zero local fields passed to the base, no observable object is registered,
     * so no field change calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }
}
