/*
 * Binds a card row of a rounded image, a title and a content text, with no variables. mapBindings
 * fills a four-slot array: the card in slot 0 is found by its tag, the others by id. Each rebind
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CardItemBinding4 extends DynamicListRowBinding4 {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;
    
    public CardItemBinding4(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Four slots cover the tagged card at index 0 and the three ids in viewIds at indexes 1 to
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    
    private CardItemBinding4(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (RoundedImageView) bindings[1], (CardView) bindings[0], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // The card is the tagged view, so its tag is cleared once it is in its slot.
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
            // Setting bit 0 keeps hasPendingBindings true until the scheduled executeBindings
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.image, 1);
        CardItemBinding4.viewIds.put(R.id.title, 2);
        // The content id comes from the app's own resource class, while the image and title ids
        // come from the imported one.
        CardItemBinding4.viewIds.put(com.fenrezo.pricing.R.id.content, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
