/*
 * Binds a list item that shows an avatar and a name. Views are mapped into five slots and passed
 * to ProfileItemBinding, and executeBindings pushes null into the image and the text whenever a
 * rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageListItemBindingImpl extends ProfileItemBinding  {

    /**
     * Only mainFrame and content are looked up by id, in slots 3 and 4. Slots 1 and 2, the image
     * and the name, are not in this map, so mapBindings fills them from the views' binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainFrame, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout mboundView0;

    public ImageListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ImageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The avatar and name views were found by tag, so their tags are cleared once they are
        // mapped.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a flag set by another thread during
        // binding is kept for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // nothing is bound, so a pending rebind clears the image and the text
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.setImageUrlFader(this.avatarImage, null);
            TextViewBindingAdapter.setText(this.nameText, (CharSequence) null);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so a full
                // invalidation always reapplies the null image and text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
