/*
 * Binds a layout whose root view is itself the player view. mapBindings is asked for one slot and
 * given no ID map, so slot 0, the root, is cast to PlayerView and passed to PlayerBinding3. No
 * data is bound; dirtyFlags only tracks a pending bind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerItemBindingImpl extends PlayerBinding3 {

    public long dirtyFlags;

    public PlayerItemBindingImpl(
        @NonNull
            DataBindingComponent bindingComponent, @NonNull
        View root
    ) {
        // The mapping call is inline because there is no second constructor; a root that is not a
        // PlayerView fails the cast.
        super(bindingComponent, root, 0, (PlayerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1;
        // playerView is the superclass field filled by the call above; its tag is cleared once
        // mapped.
        this.playerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the construction value of -1 with 0x2.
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
            // Clears the pending state without touching the player view.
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
        return false;
    }
}
