/*
 * Abstract binding base for a layout holding a PlayerView, passing the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding2 extends ViewDataBinding {
    public PlayerBinding2(final Object o, final View view, final int n, final PlayerView playerView) {
        super(o, view, n);
    }
}
