package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Base binding of video_player_frag, whose root is the player view.
 */
public abstract class PlayerItemBinding extends ViewDataBinding {
    public final PlayerView playerView;

    protected PlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}
