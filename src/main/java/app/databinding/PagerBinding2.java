package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.fenrezo.pricing.R;
import com.rd.PageIndicatorView;
import com.velvelio.carfriend.utils.CustomViewPager;

import d.k.DataBindingComponent;

/**
 * Binding for the pager layout with a ConstraintLayout root.
 */
public class PagerBinding2 extends PagerBaseBinding {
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
        // Three slots: the root, the pager in slot 1 and the indicator in slot 2.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sViewsWithIds));
    }

    private PagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator goes first, matching the superclass parameter order rather than the slot
        // order.
        super(bindingComponent, root, 0
                , (PageIndicatorView)bindings[2]
                , (CustomViewPager)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R$id.dataBinding, this);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 0x2 marks this binding as dirty; c() treats any nonzero value the same way.
            mDirtyFlags = 0x2L;
        }
        d();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  public void a() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }

}
