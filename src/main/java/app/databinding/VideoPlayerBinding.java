/*
 * Base binding for a layout that holds an ExoPlayer PlayerView; its constructor only forwards the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              PlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
