/*
 * Builds the video player binding. mapBindings finds the player view by ID and places it in a
 * two-slot array. Slot 1 goes to VideoPlayerBinding, and slot 0, the root card, is kept in
 * videoCard. No data is bound; dirtyFlags records only a pending bind, which invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    /**
     * Pending-bind bits, guarded by synchronized(this).
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 0 is left for the root, so the player takes slot 1.
        viewIds.put(R.id.videoPlayer, 1);
    }

    @NonNull
    public final MaterialCardView videoCard;

    public VideoPlayerBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        // Two slots: the root and the player.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
(PlayerView) bindings[1]);
        this.dirtyFlags = -1;
        // The root must be a MaterialCardView, or the cast throws.
        this.videoCard = (MaterialCardView) bindings[0];
        // Its tag is cleared once the views are mapped.
        this.videoCard.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks the initial full bind, which executeBindings() clears.
            dirtyFlags = 0x1L;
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
            // No view is written; hasPendingBindings reports false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change.
        return false;
    }
}
