/*
 * Binds the tabbed list layout. It maps four views from the root, passes the tab layout, recycler
 * and OK button to TabbedListBinding, and keeps the root frame itself. With no variables, the
 * dirty flag only records that a rebind is due, and executeBindings just clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;


public class TabbedListBindingImpl extends TabbedListBinding  {
    public long dirtyFlags = -1L;
    /**
     * The root FrameLayout at slot 0, for which the base class has no field.
     */
    public final FrameLayout frame;

    public TabbedListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 3 are filled by id through sViewsWithIds; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor; index 0 is the root view.
    private TabbedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (Button) bindings[3], (RecyclerView) bindings[2]);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        // Registers this binding on the root view so the base class can find it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.okBtn, 3);
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false afterwards.
            dirtyFlags = 0;
        }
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

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
