/*
 * Concrete binding for an image-and-title row. It finds the row's views once through viewIdMap,
 * hands them to its parent's constructor and registers itself on the root view. It holds no
 * variables, so the dirty-flag cycle only records that a rebind is pending: invalidateAll sets a
 * bit and schedules a rebind, and executeBindings clears that bit without touching any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageTitleRowBinding extends DynamicListRowBinding3 {

    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is kept for the root, so these three
     * entries need an array of four.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(com.fenrezo.pricing.R.id.content, 3);
    }
    /**
     * Starts with all bits set, so the binding reports pending work from the start. The
     * constructor then replaces the value with 1 through invalidateAll.
     */
    public long dirtyFlags = -1L;
    public ImageTitleRowBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 4, null, viewIdMap));
    }

    // Views are looked up once; index 0 is the root, the others follow viewIdMap.
    private ImageTitleRowBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RoundedImageView) bindings[1]
                , (CardView) bindings[0]
                , (TextView) bindings[2]
        );
        cardView.setTag((Object) null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no value can be set through this generic entry point.
        return false;
    }
}
