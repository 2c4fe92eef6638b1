/*
 * Binds a circular button tile, made of a card holding a layout, an image and a text, with no
 * variables. mapBindings fills four slots: the card in slot 0 by its tag, the other three by id
 * through viewIds. executeBindings only clears dirtyFlags because no expression is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

public class CircleItemBinding extends MainButtonBoxBinding {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;
    
    public CircleItemBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Four slots: the tagged card at 0 plus viewIds indexes 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    
    private CircleItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The slots reach the superclass in its own parameter order: image from slot 2, layout
        // from 1, text from 3 and card from 0.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3], (MaterialCardView) bindings[0]);
        this.dirtyFlags = -1;
        // The card is the tagged view, so its tag is cleared after mapping.
        super.card.setTag((Object) null);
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
            // Bit 0 marks the full invalidation, and requestRebind schedules the pass that resets
            // it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.circleMainFrame, 1);
        CircleItemBinding.viewIds.put(R.id.circleImage, 2);
        CircleItemBinding.viewIds.put(R.id.circleText, 3);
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
