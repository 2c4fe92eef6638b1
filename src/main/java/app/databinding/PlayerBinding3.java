/*
 * Abstract data binding that exposes one ExoPlayer PlayerView from its layout as a final field set
 * by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding3 extends ViewDataBinding {
    
    public final PlayerView playerView;
    
    public PlayerBinding3(Object bindingComponent, View root, int localFieldCount, PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
    }
}
