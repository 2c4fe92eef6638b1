/*
 * Binds an image row whose only bound value is a File, shown in one image view through
 * CustomBindingAdapter.setImageFile. The constructor maps six views, taking slots 0 and 1 from
 * binding tags and slots 2 to 5 from the ids in sViewsWithIds, passes five of them to
 * RowImageVerticalBinding and calls invalidateAll. setImageFile stores the file and raises bit
 * 0x1, and executeBindings reloads the image whenever 0x1 or the full-rebind bit 0x2 is pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;

import java.io.File;

public class FileImageBinding extends RowImageVerticalBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots for views that have an id but no binding tag, so
        // mapBindings can still place them: mainFrame goes to slot 2, titleText to 3,
        // deleteImageBtn to 4 and shareImageBtn to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainFrame, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.deleteImageBtn, 4);
        sViewsWithIds.put(R.id.shareImageBtn, 5);
    }

    // views
    public final FrameLayout rootLayout;
    // 0x1: image file changed, 0x2: full rebind requested
    public long dirtyFlags = -1L;

    public FileImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FileImageBinding(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // Slots go to the superclass in the order 4, 1, 2, 5, 3 rather than slot order, so each
        // one must line up with that constructor's parameter in the same position.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
        );
        this.arrow.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setImageFile(File imageFile) {
        this.mImageFile = imageFile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        File imageFile = this.mImageFile;

        // 0x3 covers a file change and a full rebind. The first pass after construction sees 0x2,
        // so it calls the adapter even if no file was set, passing null.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.setImageFile(this.arrow, imageFile);
        }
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
