/*
 * Concrete binding for a card layout with an avatar image, a name text and a content text; it maps
 * the inflated views into the AvatarCardBindingBase fields. invalidateAll marks a rebind as owed
 * and requests one. executeBindings then reads and clears the flags under the lock and, if any
 * were set, pushes null to the avatar image adapter and the name text. Because setVariable accepts
 * nothing, every executed bind sets both views from null.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;


public class MainCardBinding extends AvatarCardBindingBase {
    
    /**
     * Only mainFrame and content get id entries, at slots 3 and 4. Slots 0 to 2 go to the tagged
     * root, avatar and name views, which makes the array size 5.
     */
    public static final SparseIntArray viewIndexById;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    
    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.mainFrame, 3);
        viewIndexById.put(R.id.content, 4);
    }
    
    public MainCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexById));
    }

    // Views are mapped once and handed to the base binding by index.
    private MainCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (MaterialCardView) bindings[3], (RoundedImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // These tags are the markers data binding used to locate the views; clearing them frees
        // each tag for other use.
        this.mboundView0.setTag(null);
        super.avatarImage.setTag(null);
        super.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        long dirtyFlags;
        
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 covers bits 0 and 1. invalidateAll sets 2, and 2 & 3 = 2, so the views are
        // updated; the initial -1 also passes. After a reset to 0 the block is skipped.
        if((dirtyFlags & 3L) != 0L) {
            // Both values are null because no variable ever supplies an image URL or a name.
            CustomBindingAdapter.setImageUrlFader(super.avatarImage, null);
            TextViewBindingAdapter.setText(nameText, (CharSequence) null);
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
