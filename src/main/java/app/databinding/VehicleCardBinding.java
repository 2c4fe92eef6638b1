/*
 * Binds a vehicle card layout on top of PricePopupBinding. mapBindings gathers the root
 * ConstraintLayout and nine id-tagged views, and the private constructor passes all ten to the
 * base by position. It then clears the container's layout tag, registers this binding on the root
 * view and marks it dirty. There are no variables or observed fields, so executeBindings only
 * clears dirtyFlags under the object's lock.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class VehicleCardBinding extends PricePopupBinding  {

    /**
     * Index 0 is reserved for the root ConstraintLayout, so the ids use indexes 1 to 9.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.vehicleImage, 1);
        viewIdMap.put(R.id.leftFrame, 2);
        viewIdMap.put(R.id.pinBtn, 3);
        viewIdMap.put(R.id.carPriceBtn, 4);
        viewIdMap.put(R.id.technicalBtn, 5);
        viewIdMap.put(R.id.rightFrame, 6);
        viewIdMap.put(R.id.infoBtn, 7);
        viewIdMap.put(R.id.editBtn, 8);
        viewIdMap.put(R.id.deleteBtn, 9);
    }
    
    /**
     * All bits set at creation, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public VehicleCardBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: nine mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VehicleCardBinding.viewIdMap));
    }
    // receives the views found in the layout, indexed as in viewIdMap
    private VehicleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PricePopupBinding's parameter order, not the slot order. The
        // carPriceBtn image from slot 4 comes first, and the root ConstraintLayout from slot 0 is
        // second. Keep every cast matched to the type of the view in that slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            );
        // container is set by the super constructor from slot 0, so it is non-null here.
        container.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding(root) returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // Replaces the initial -1 with 0x2 and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The bit value is 0x2, but only zero versus nonzero is ever tested.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, whether -1 or 0x2, means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so the pass only resets the bits;
            // hasPendingBindings() then returns false until the next invalidateAll().
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the count passed to super is 0), so no field change
        // ever requests a rebind.
        return false;
    }
}
