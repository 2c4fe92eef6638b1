/*
 * Binds a price row inside a root frame, with no variables: an image, a name, a price, a
 * description text and an inner linear layout. Six slots are mapped once, the frame in slot 0 by
 * tag and the rest by id, and a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class RowPriceBinding extends InfoRowBinding {
    /**
     * Ids come from two resource classes: the image id from the imported one, and name, price,
     * descText and mainLinear from the app's own.
     */
    public static final SparseIntArray viewIds;
    public final FrameLayout rootFrame;
    
    public long dirtyFlags;
    
    public RowPriceBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Six slots, one past viewIds' highest index of 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    
    private RowPriceBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Description text is slot 4, image slot 1, linear layout slot 5, name slot 2 and price
        // slot 3, in the superclass's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        // The root frame in slot 0 stays in this class and is the tagged view whose tag is
        // cleared.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; requestRebind schedules the pass that clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.image, 1);
        RowPriceBinding.viewIds.put(com.fenrezo.pricing.R.id.name, 2);
        RowPriceBinding.viewIds.put(com.fenrezo.pricing.R.id.price, 3);
        RowPriceBinding.viewIds.put(com.fenrezo.pricing.R.id.descText, 4);
        RowPriceBinding.viewIds.put(com.fenrezo.pricing.R.id.mainLinear, 5);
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
