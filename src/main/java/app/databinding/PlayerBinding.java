/*
 * Abstract binding base whose constructor, given an image view and an ExoPlayer PlayerView, passes
 * only the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerBinding extends ViewDataBinding {

    public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView myImageView
        , com.google.android.exoplayer2.ui.PlayerView myStyledPlayerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
