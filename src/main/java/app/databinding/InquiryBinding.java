/*
 * Binds the inquiry screen layout. The public constructor has mapBindings gather the root scroll
 * view and fifteen id-tagged views into one array. The private constructor passes fifteen of them
 * to InquiryBaseBinding in that base's parameter order and keeps the root itself. It then clears
 * the root's layout tag, registers this binding on the root view and marks it dirty. With no
 * variables or observed fields, rebinding only resets dirtyFlags under the object's lock.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

public class InquiryBinding extends InquiryBaseBinding  {

    /**
     * Gives each view id its array index. Index 0 is reserved for the root NestedScrollView, so
     * the ids use 1 to 15.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbarFrame, 1);
        viewIdMap.put(R.id.pageTitle, 2);
        viewIdMap.put(R.id.backBtn, 3);
        viewIdMap.put(R.id.printBtn, 4);
        viewIdMap.put(R.id.searchBtn, 5);
        viewIdMap.put(com.karumi.dexter.R.id.container, 6);
        viewIdMap.put(R.id.inquiryDate, 7);
        viewIdMap.put(R.id.allAmountTV, 8);
        viewIdMap.put(R.id.allCountTV, 9);
        viewIdMap.put(R.id.licensePlate, 10);
        viewIdMap.put(R.id.lp55, 11);
        viewIdMap.put(R.id.lpAlphabet, 12);
        viewIdMap.put(R.id.lp555, 13);
        viewIdMap.put(R.id.lp11, 14);
        viewIdMap.put(R.id.recycler, 15);
    }
    
    /**
     * Every bit is set until the constructor's invalidateAll() call replaces the value with 0x2.
     */
    public long dirtyFlags = -1L;
    public final NestedScrollView scrollContainer;

    public InquiryBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: fifteen mapped ids plus slot 0 for the root scroll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, InquiryBinding.viewIdMap));
    }
    // receives the views found in the layout, indexed as in viewIdMap
    private InquiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not by index. For example,
        // allAmountText comes from slot 8 and allCountText from slot 9, followed by backButton
        // from slot 3. Keep each slot aligned with the id it was mapped to above.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[15]
            , (ImageView) bindings[5]
            , (CardView) bindings[1]
            );
        // The root is the only view taken from slot 0 and the only one this class stores itself.
        this.scrollContainer = (NestedScrollView) bindings[0];
        // Clears the root's layout tag after mapBindings has used it to place the root in slot 0.
        this.scrollContainer.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // Sets the dirty bit and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The bit is 0x2 here, but only zero versus nonzero matters to
                // hasPendingBindings() and executeBindings().
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed, whether from the initial -1 or from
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
            // With nothing bound to the views, the pass just clears the bits, so
            // hasPendingBindings() returns false afterwards.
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
        // The layout declares no variables, so every variable id is reported as not handled.
        return false;
    }
}
