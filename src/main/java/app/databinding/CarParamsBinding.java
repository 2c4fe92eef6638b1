/*
 * Binds the car parameters layout. The public constructor has ViewDataBinding.mapBindings collect
 * the root frame and seven id-tagged views into an array. The private constructor hands them to
 * CarParamsBaseBinding by slot, tags the root with this binding and marks it dirty. The layout has
 * no variables or observed fields, so a rebind only clears dirtyFlags, and every read or write of
 * dirtyFlags is synchronized on the binding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class CarParamsBinding extends CarParamsBaseBinding  {

    /**
     * Maps each view id to its index in the array that mapBindings fills. Index 0 is reserved for
     * the root frame, so the indexes here start at 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.paramsLinear, 1);
        viewIdMap.put(R.id.batteryFrame, 2);
        viewIdMap.put(R.id.batteryText, 3);
        viewIdMap.put(R.id.velocityFrame, 4);
        viewIdMap.put(R.id.velocityText, 5);
        viewIdMap.put(R.id.tempFrame, 6);
        viewIdMap.put(R.id.tempText, 7);
    }
    
    /**
     * Starts with every bit set, but the constructor always calls invalidateAll(), which replaces
     * it with 0x1.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout paramsFrame;

    public CarParamsBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: seven mapped ids in slots 1 to 7, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, CarParamsBinding.viewIdMap));
    }
    // receives the views found in the layout, indexed as in viewIdMap
    private CarParamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots are not in sequence:
        // batteryFrame comes from slot 2 first, and paramsLinear, which is slot 1, goes third.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.paramsFrame = (FrameLayout) bindings[0];
        // Clears the layout tag on the root frame, which mapBindings read to put it in slot 0.
        this.paramsFrame.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so
        // DataBindingUtil.getBinding(root) can find it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 0x1 set by
            // invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so the pass only clears the bits, and
            // hasPendingBindings() stays false until the next invalidateAll().
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the count passed to super is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is no layout variable, so every variable id is reported as not handled.
        return false;
    }
}
