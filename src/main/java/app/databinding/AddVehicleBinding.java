/*
 * Binds the add-vehicle form layout: the root CardView and 27 child views found by resource id are
 * handed to the MainTabsBinding constructor, so callers reach them as fields. The class holds no
 * variables and binds no expressions. Its only state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, each under the object's lock. Construction
 * goes through the public constructor, which maps the view tree once before the private one casts
 * each slot.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;

public class AddVehicleBinding extends MainTabsBinding {

    /**
     * Maps each child view id to its slot in the bindings array, from 1 to 27; slot 0 is the root,
     * which arrives as the view passed in.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.g7, 1);
        VIEW_IDS.put(R.id.g4, 2);
        VIEW_IDS.put(R.id.g1, 3);
        VIEW_IDS.put(R.id.addVehicleTitle, 4);
        VIEW_IDS.put(R.id.backBtn, 5);
        VIEW_IDS.put(R.id.appbar, 6);
        VIEW_IDS.put(R.id.v7, 7);
        VIEW_IDS.put(R.id.v4, 8);
        VIEW_IDS.put(R.id.v1, 9);
        VIEW_IDS.put(R.id.companyImage, 10);
        VIEW_IDS.put(R.id.carModelImage, 11);
        VIEW_IDS.put(R.id.vehicleProfileName, 12);
        VIEW_IDS.put(R.id.companyTitle, 13);
        VIEW_IDS.put(R.id.companySpinner, 14);
        VIEW_IDS.put(R.id.modelTitle, 15);
        VIEW_IDS.put(R.id.carModelSpinner, 16);
        VIEW_IDS.put(R.id.yearSwitch, 17);
        VIEW_IDS.put(R.id.productYearSpinner, 18);
        VIEW_IDS.put(R.id.kmMinusBtn, 19);
        VIEW_IDS.put(R.id.kilometerET, 20);
        VIEW_IDS.put(R.id.kmPlusBtn, 21);
        VIEW_IDS.put(R.id.kmText, 22);
        VIEW_IDS.put(R.id.pager, 23);
        VIEW_IDS.put(R.id.gs, 24);
        VIEW_IDS.put(R.id.ge, 25);
        VIEW_IDS.put(R.id.indicator, 26);
        VIEW_IDS.put(R.id.addVehicleBtn, 27);
    }

    public final CardView cardRoot;

    /**
     * Starts at -1 so every bit reads as dirty; the constructor's invalidateAll replaces it with
     * 0x2 before the first rebind runs.
     */
    public long mDirtyFlags = -1L;

    public AddVehicleBinding(DataBindingComponent bindingComponent, View view) {
        // The array size 28 must be larger than the highest slot in VIEW_IDS, 27, so every mapped
        // view has a place.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private AddVehicleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view class at that slot in the layout; a mismatch throws
        // ClassCastException when the binding is built.
        super(bindingComponent, view, 0, (Button) bindings[27], (TextView) bindings[4], (AppBarLayout) bindings[6], (ImageView) bindings[5], (ImageView) bindings[11], (AppCompatSpinner) bindings[16], (ImageView) bindings[10], (AppCompatSpinner) bindings[14], (TextView) bindings[13], (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1], (Guideline) bindings[25], (Guideline) bindings[24], (TabLayout) bindings[26], (EditText) bindings[20], (ImageView) bindings[19], (ImageView) bindings[21], (TextView) bindings[22], (TextView) bindings[15], (ViewPager) bindings[23], (AppCompatSpinner) bindings[18], (Guideline) bindings[9], (Guideline) bindings[8], (Guideline) bindings[7], (AppCompatEditText) bindings[12], (SwitchCompat) bindings[17]);
        this.cardRoot = (CardView) bindings[0];
        // Clears the root's plain tag; the binding is stored under the dataBinding key on the next
        // line instead.
        this.cardRoot.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so the rebind it requests sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a reader on
        // another thread sees their latest value.
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flag; 0x2 is the only bit this class sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change is reported as needing a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is known to this layout.
        return false;
    }
}
