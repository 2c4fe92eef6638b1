/*
 * Binds a grid layout with a root frame, a card, an image and a title, mapped into a four-slot
 * array and handed to the superclass. No expressions are bound, so invalidateAll only raises a
 * flag that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GridTileBindingImpl extends DynamicGridIconBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mainCard, 1);
        viewIdMap.put(com.karumi.dexter.R.id.image, 2);
        viewIdMap.put(com.karumi.dexter.R.id.title, 3);
    }

    public long dirtyFlags;
    public final FrameLayout rootFrame;

    public GridTileBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private GridTileBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes slot 2 (image), slot 1 (card) and slot 3 (title) in the superclass's parameter
        // order.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[2], (MaterialCardView) bindings[1], (TextView) bindings[3]);
        // All bits set until invalidateAll replaces them with 1.
        this.dirtyFlags = -1L;
        (this.rootFrame = (FrameLayout) bindings[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
