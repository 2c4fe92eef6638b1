/*
 * Binds a player layout: a FrameLayout root holding an ImageView and an ExoPlayer PlayerView, both
 * passed to PlayerBinding. No variables are bound, so the flag 0x2 set by invalidateAll only marks
 * a rebind as pending until executeBindings clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenrezo.pricing.R;

public class VideoPlayerBinding2 extends PlayerBinding {

    /**
     * Slot 1 is the image and slot 2 the player view, matching the casts in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.thumb, 1);
        VIEW_IDS.put(R.id.videoPlayer, 2);
    }

    public final FrameLayout playerFrame;

    public long mDirtyFlags = -1L;

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View view) {
        // Size 3 fits the root plus the two children.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 must be a PlayerView; a different view there fails the cast when the binding is
        // built.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (PlayerView) bindings[2]);
        this.playerFrame = (FrameLayout) bindings[0];
        // The root's tag is cleared before the binding is stored on the view under its own key.
        this.playerFrame.setTag(null);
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
            // Overwrites any pending value; hasPendingBindings stays true until executeBindings
            // clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
