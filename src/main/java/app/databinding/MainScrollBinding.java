/*
 * Binds a layout whose NestedScrollView root wraps one LinearLayout, with no values to bind. The
 * constructor maps two views, the scroll view from its binding tag and the linear layout from its
 * id, hands the linear layout to MainLinearBinding and calls invalidateAll. The scheduled pass
 * only clears the full-rebind bit.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public class MainScrollBinding extends MainLinearBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // mainLinear has an id but no binding tag, so this map tells mapBindings to put it in slot
        // 1; slot 0 is the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLinear, 1);
    }

    // 0x2: full rebind requested
    public long dirtyFlags = -1L;
    // views
    public final NestedScrollView scrollView;

    public MainScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MainScrollBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 initial flags with 0x2, so hasPendingBindings stays true until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags; without this, hasPendingBindings() would
        // report pending bindings forever.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
