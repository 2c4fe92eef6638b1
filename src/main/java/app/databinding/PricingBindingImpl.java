/*
 * Builds the pricing binding. mapBindings collects sixteen views into an array by ID, the private
 * constructor casts each slot and passes all sixteen to PricingBinding in its parameter order, and
 * the root is tagged with this binding. No data variables are bound, so executeBindings touches no
 * view and dirtyFlags only records whether a bind is pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.utils.CustomViewPager;

public class PricingBindingImpl extends PricingBinding {

    /**
     * Pending-bind bits; all reads and writes are inside synchronized(this).
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        // Slots 1 to 15 come from these IDs; slot 0 is the root ConstraintLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.g7, 1);
        viewIds.put(R.id.g4, 2);
        viewIds.put(R.id.g1, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.pageTitle, 5);
        viewIds.put(R.id.backBtn, 6);
        viewIds.put(R.id.helpBtn, 7);
        viewIds.put(R.id.indicator, 8);
        viewIds.put(R.id.pager, 9);
        viewIds.put(R.id.pricingFrame, 10);
        viewIds.put(R.id.nextStep, 11);
        viewIds.put(R.id.pricingBtn, 12);
        viewIds.put(R.id.prevStep, 13);
        viewIds.put(R.id.priceTextBtn, 14);
        viewIds.put(R.id.loader, 15);
    }

    public PricingBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        // 16 is the array length, one more than the highest slot, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private PricingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines are passed as slots 3, 2 and 1 to match the g1, g4 and g7 parameters,
        // because g7 was given slot 1 above. Likewise nextStep is slot 11 and pricingBtn is slot
        // 12.
        super(bindingComponent, root, 0, 
(ImageView) bindings[6],
(ConstraintLayout) bindings[0],
(Guideline) bindings[3],
(Guideline) bindings[2],
(Guideline) bindings[1],
(ImageView) bindings[7],
(com.google.android.material.tabs.TabLayout) bindings[8],
(ProgressView) bindings[15],
(com.google.android.material.button.MaterialButton) bindings[11],
(TextView) bindings[5],
(CustomViewPager) bindings[9],
(com.google.android.material.button.MaterialButton) bindings[13],
(com.rey.material.widget.Button) bindings[14],
(com.google.android.material.button.MaterialButton) bindings[12],
(LinearLayout) bindings[10],
(CardView) bindings[4]);
        // All bits are set during construction; invalidateAll below narrows this.
        this.dirtyFlags = -1;
        // rootLayout is the superclass field holding slot 0; its tag is cleared once the views are
        // mapped.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks the pending initial bind; executeBindings() does nothing but clear it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Once zero, hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so nothing is ever observed.
        return false;
    }
}
