/*
 * Binds a media item layout whose root FrameLayout holds separate frames for video, audio, file
 * and link content with their buttons and images, handing the twelve child views to
 * PhotoViewerBinding. No expression reads the view model or any other variable, so the dirty flag
 * only marks that a rebind is pending. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel;

public class MediaItemBinding extends PhotoViewerBinding {

    /**
     * Slots 1 to 12, grouped by content frame; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.videoFrame, 1);
        VIEW_IDS.put(R.id.videoThumb, 2);
        VIEW_IDS.put(R.id.playBtn, 3);
        VIEW_IDS.put(R.id.audioFrame, 4);
        VIEW_IDS.put(R.id.audioBtn, 5);
        VIEW_IDS.put(R.id.audioPlayBtn, 6);
        VIEW_IDS.put(R.id.thumb, 7);
        VIEW_IDS.put(R.id.fileFrame, 8);
        VIEW_IDS.put(R.id.fileActionBtn, 9);
        VIEW_IDS.put(R.id.linkFrame, 10);
        VIEW_IDS.put(R.id.linkImage, 11);
        VIEW_IDS.put(R.id.linkActionBtn, 12);
    }

    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1L;

    public MediaItemBinding(DataBindingComponent bindingComponent, View view) {
        // Size 13 leaves room for the root and the twelve ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private MediaItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so reordering
        // either side would pass the wrong view to a field.
        super(bindingComponent, view, 0, (ImageView) bindings[5], (FrameLayout) bindings[4], (ImageView) bindings[6], (MaterialButton) bindings[9], (FrameLayout) bindings[8], (MaterialButton) bindings[12], (FrameLayout) bindings[10], (RoundedImageView) bindings[11], (ImageView) bindings[3], (PhotoView) bindings[7], (FrameLayout) bindings[1], (ImageView) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        // The root is held in its own field because the parent constructor takes only the
        // children.
        this.rootFrame.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag; any value other than zero makes hasPendingBindings return
            // true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(DynamicContentFragViewModel viewModel) {
        // The layout binds nothing from the view model.
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects exist here, so a field change does not request a rebind.
        return false;
    }
}
