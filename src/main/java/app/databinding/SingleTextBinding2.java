/*
 * Concrete binding for a layout that is a single TextView, stored in the textView field of
 * DynamicTextRowBinding. With no id table, mapBindings finds only the tagged root, which fills the
 * one-slot array. It binds no variables, so its dirty flag only records whether a rebind was
 * requested.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


public class SingleTextBinding2 extends DynamicTextRowBinding {
    
    public long mDirtyFlags;
    
    public SingleTextBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inline because only slot 0 is needed; the cast requires the layout root
        // to be a TextView.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, (SparseIntArray)null)[0]);
        this.mDirtyFlags = -1L;
        super.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
