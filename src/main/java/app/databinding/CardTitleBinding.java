/*
 * Binds a card row with an image, a title and a content text to the DynamicListRowBinding base.
 * Unlike BannerBinding, it keeps no root field of its own: slot 0, the root, is passed to the base
 * as a CardView and reached afterwards as cardView. The dirty flag only marks the binding stale
 * until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CardTitleBinding extends DynamicListRowBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // image and title come from the imported com.karumi.dexter R class, and content from the
        // app's own R. The values are mapBindings slots, with 0 kept for the root.
        sViewIdMap.put(R.id.image, 1);
        sViewIdMap.put(R.id.title, 2);
        sViewIdMap.put(com.fenrezo.pricing.R.id.content, 3);
    }

    // dirty flags
    public long mDirtyFlags = -1L;

    public CardTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIdMap));
    }

    // Receives the mapped views so they can be handed to the base binding first.
    private CardTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (content) goes first as a TextView, and slot 0 goes in as the CardView, so the
        // root layout must be a CardView or this cast throws.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RoundedImageView) bindings[1],
                (CardView) bindings[0], (TextView) bindings[2]);
        // cardView is the base field just set from slot 0, so this clears the root view's tag.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
