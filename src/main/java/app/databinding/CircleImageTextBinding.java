/*
 * Concrete binding for a row with a rounded image and a caption inside a linear container; it maps
 * the inflated views into the MainButtonRowBinding fields. It has no variables, so its dirty flag
 * only records whether a rebind is owed. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.DataBindingComponent;

public class CircleImageTextBinding extends MainButtonRowBinding {
    
    /**
     * Slot 0 is the tagged LinearLayout passed as buttonContainer, and the two ids take slots 1
     * and 2, which is why mapBindings is sized 3.
     */
    public static final SparseIntArray viewIndexById;
    public long mDirtyFlags;
    
    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.circleImage, 1);
        viewIndexById.put(R.id.circleText, 2);
    }
    
    public CircleImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexById));
    }

    // Views are mapped once and handed to the base binding by index.
    private CircleImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        super.buttonContainer.setTag(null);
        // Tags the root with this binding so that lookups from the view return this instance.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
