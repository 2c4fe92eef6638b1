/*
 * Maps the pager layout's three slots through mapBindings: slot 0 is rootLayout, slot 1 the pager
 * and slot 2 the indicator. These go to PagerBaseBinding in its parameter order. There are no
 * variables or observed fields; invalidateAll raises a dirty flag and requests a rebind, and
 * executeBindings clears the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rd.PageIndicatorView;
import com.velvelio.carfriend.utils.CustomViewPager;


public class PagerBinding2 extends PagerBaseBinding {
    /**
     * Two ids fill slots 1 and 2; the size of 3 leaves slot 0 for the outer layout.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    // Maps the views once and passes the resulting array on.
    public PagerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes indicator then pager, the reverse of their slot numbers, 2 and 1.
        super(bindingComponent, root, 0
                , (PageIndicatorView)bindings[2]
                , (CustomViewPager)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Tags the outer view with this binding under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks this binding as dirty; hasPendingBindings() treats any nonzero value the same way.
            mDirtyFlags = 0x2L;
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
  public void executeBindings() {
    synchronized (this) {
      // Resetting to zero ends the pending state that invalidateAll raised.
      mDirtyFlags = 0x0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, as no field is observed.
        return false;
    }
}
