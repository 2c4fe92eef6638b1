/*
 * Binds a layout whose root is a MaterialCardView and which holds a PlayerView plus the dlFrame,
 * dlLogo, dlText and dlLoader views. The public constructor maps the inflated views into a
 * six-slot array, hands the five id views to the superclass, tags the root with this binding and
 * marks it dirty. No variables or expressions are bound, so executeBindings only clears the flag
 * that invalidateAll raises.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public class AudioPlayerBinding extends DynamicVoiceRowBinding {

    /**
     * Gives each view id its slot in the array mapBindings fills; slot 0 holds the root, so five
     * ids need an array of six.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.audioPlayer, 1);
        viewIdMap.put(R.id.dlFrame, 2);
        viewIdMap.put(R.id.dlLogo, 3);
        viewIdMap.put(R.id.dlText, 4);
        viewIdMap.put(R.id.dlLoader, 5);
    }

    public long dirtyFlags;
    public final MaterialCardView rootCard;

    public AudioPlayerBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root once and puts the root at slot 0 and each id listed in
        // viewIdMap at its mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private AudioPlayerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (PlayerView) bindings[1], (FrameLayout) bindings[2], (ProgressView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);
        // All 64 bits are set here until invalidateAll below replaces them with 1.
        this.dirtyFlags = -1L;
        (this.rootCard = (MaterialCardView) bindings[0]).setTag((Object) null);
        // Lets DataBindingUtil.getBinding find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Sets the flag and, through requestRebind, schedules executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings resets the flag to 0.
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given a local field count of
        // 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
