/*
 * Concrete DateStickyHeaderBinding. mapBindings fills a two-slot array with the root frame at 0
 * and the text view at 1. The private constructor passes the text view up, clears the root's tag,
 * stores this binding on the root and schedules a rebind. Nothing is bound from data, so the
 * rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

import androidx.databinding.DataBindingComponent;

public class DateStickyHeaderBindingImpl extends DateStickyHeaderBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.text, 1);
    }
    public final FrameLayout rootFrame;

    /**
     * Non-zero from construction onward. invalidateAll sets it to 0x1 and executeBindings resets
     * it to 0, which is the value hasPendingBindings reads.
     */
    public long dirtyFlags = -1L;

    public DateStickyHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private DateStickyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // mapBindings finds slot 0 by the layout tag on this view, so the tag is cleared once the
        // view has been captured.
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
