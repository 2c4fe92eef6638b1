/*
 * Binds a row with a name text and a thumbnail over a FrameLayout root: mapBindings finds the root
 * at slot 0 and the two children by id, the children go to the superclass and the frame stays
 * here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

/**
 * Has no bound variables, so executeBindings() only clears the flags. Bit 0x1 exists solely to force the first
 * pass.
 */
public class NameThumbBinding extends TextImageBaseBinding  {

    /**
     * Maps the name and thumb ids to slots 1 and 2; slot 0, the frame, is not listed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout frame;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.name, 1);
        VIEW_IDS.put(R.id.thumb, 2);
    }

    public NameThumbBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the frame at 0 and the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private NameThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        // Registers this binding on the root under the library's dataBinding key so it can be
        // fetched back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // No observable fields are registered (local field count 0), so there is never a change to
        // act on.
        return false;
    }
}
