/*
 * Binds a card with an image, a title and a frame on top of ImageCardBaseBinding, and clears the
 * image when it rebinds. The public constructor maps the layout's views into an array. The private
 * constructor passes the typed views to the base, tags the root and marks the binding dirty.
 * invalidateAll and executeBindings share one dirtyFlags word guarded by synchronized blocks.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

public class ImageTitleCardBinding extends ImageCardBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.mainFrame, 2);
        viewIds.put(R.id.titleText, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mainFrame;

    public ImageTitleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets 4 slots, indexes 0 to 3, the range the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // the mapped views have to be available before the super constructor runs
    private ImageTitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialCardView) bindings[2], (TextView) bindings[3]);
        this.iconImage.setTag(null);
        this.mainFrame = (android.widget.FrameLayout) bindings[0];
        this.mainFrame.setTag(null);
        // Stores this binding under the data binding tag key, so DataBindingUtil.getBinding(root)
        // returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting value of dirtyFlags with 0x2 and requests the first
        // rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // invalidateAll sets 0x2, and 0x2 & 0x3 = 0x2, so the next pass passes null to
        // setImageFile for iconImage; with flags at 0 the step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.setImageFile(this.iconImage, null);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
