/*
 * Connects a media content layout of video, audio, file and link frames to the
 * DynamicContentFragBinding base. mapBindings gathers thirteen slots, and the private constructor
 * casts slots 1 to 12 into the superclass in the order that base expects. It then stores the
 * binding on the root and marks it dirty. setViewModel ignores its argument and executeBindings
 * only clears the flag, so no view state comes from data.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel;


public class MediaContentBindingImpl extends DynamicContentFragBinding  {

    /**
     * Twelve ids are mapped to slots 1 through 12; slot 0 stays for the root frame, which gives
     * the array size of 13 below.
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

    public long dirtyFlags = -1L;

    public MediaContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }
    // Receives the views collected from the layout by mapBindings
    private MediaContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from slot order. For example, audioBtn sits in
        // slot 5 but is the first view passed, so each cast must follow the index given in
        // VIEW_IDS.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[6]
            , (MaterialButton) bindings[9]
            , (FrameLayout) bindings[8]
            , (MaterialButton) bindings[12]
            , (FrameLayout) bindings[10]
            , (RoundedImageView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This binding marks itself dirty with bit 0x2 rather than 0x1; any non-zero value
                // makes hasPendingBindings return true.
                dirtyFlags = 0x2L;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(DynamicContentFragViewModel model) {}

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
