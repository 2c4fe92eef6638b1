/*
 * Binds a pager layout: a ConstraintLayout root with four ImageViews, three plain Views, two
 * LinearLayouts and a ViewPager, all handed to PagerLayoutBinding. There are no variables or
 * expressions, so the single dirty bit 0x1 only reports that a rebind was requested and has not
 * yet run; invalidateAll raises it and executeBindings clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrezo.pricing.R;

public class VehiclePagerBinding extends PagerLayoutBinding {

    /**
     * Slots 1 to 10 in the order listed; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.indicatorLinear, 1);
        VIEW_IDS.put(R.id.frontView, 2);
        VIEW_IDS.put(R.id.backView, 3);
        VIEW_IDS.put(R.id.leftView, 4);
        VIEW_IDS.put(R.id.rightView, 5);
        VIEW_IDS.put(R.id.lineLinear, 6);
        VIEW_IDS.put(R.id.frontLine, 7);
        VIEW_IDS.put(R.id.leftLine, 8);
        VIEW_IDS.put(R.id.rightLine, 9);
        VIEW_IDS.put(R.id.pager, 10);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public VehiclePagerBinding(DataBindingComponent bindingComponent, View view) {
        // Size 11 fits the root and the ten ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private VehiclePagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, which differs from slot order, so each
        // cast must match the view type at its own slot.
        super(bindingComponent, view, 0, (ImageView) bindings[3], (View) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[1], (View) bindings[8], (ImageView) bindings[4], (LinearLayout) bindings[6], (ViewPager) bindings[10], (View) bindings[9], (ImageView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is kept in its own field because the parent constructor receives only the
        // children.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A locked read, so a flag set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; overwriting loses nothing, since no setter adds another.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
