/*
 * Builds the audio-and-link item binding. mapBindings gathers twelve views from the inflated tree
 * by ID, the private constructor passes eleven of them to AudioLinkBinding in its parameter order
 * and keeps the root linear layout itself, and the root is tagged with this binding. No variables
 * or observables are bound, so the only state is the dirtyFlags value, which invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AudioLinkBindingImpl extends AudioLinkBinding {

    /**
     * Pending-bind bits, read and written only under synchronized(this).
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        // Maps each view ID to its array slot; slot 0 is not listed and holds the root
        // LinearLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageFrame, 1);
        viewIds.put(com.karumi.dexter.R.id.image, 2);
        viewIds.put(R.id.playBtn, 3);
        viewIds.put(R.id.audioFrame, 4);
        viewIds.put(R.id.audioBtn, 5);
        viewIds.put(R.id.audioPlayBtn, 6);
        viewIds.put(R.id.linkFrame, 7);
        viewIds.put(R.id.linkImage, 8);
        viewIds.put(R.id.linkActionBtn, 9);
        viewIds.put(com.karumi.dexter.R.id.title, 10);
        viewIds.put(R.id.content, 11);
    }

    @NonNull
    public final LinearLayout linkLayout;

    public AudioLinkBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        // 12 is the array length, covering slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private AudioLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is the superclass parameter order: for example slot 5 (audioBtn) comes first
        // and slot 10 (title) last. A cast throws ClassCastException if the layout's view at a
        // slot has another type.
        super(bindingComponent, root, 0, 
(ImageView) bindings[5],
(FrameLayout) bindings[4],
(ImageView) bindings[6],
(TextView) bindings[11],
(ImageView) bindings[2],
(FrameLayout) bindings[1],
(com.google.android.material.button.MaterialButton) bindings[9],
(FrameLayout) bindings[7],
(RoundedImageView) bindings[8],
(ImageView) bindings[3],
(TextView) bindings[10]);
        this.dirtyFlags = -1;
        // Slot 0, the root of the mapped tree, is kept in this class rather than passed up, and
        // its tag is then cleared.
        this.linkLayout = (LinearLayout) bindings[0];
        this.linkLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 0x2, so the constructor's -1 does not survive;
            // requestRebind then schedules executeBindings.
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
            // Sets no view values; it only ends the pending state that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id gets false.
        return false;
    }
}
