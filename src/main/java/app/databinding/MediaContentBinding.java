package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel;

/**
 * Base binding of dynamic_content_frag: the video, audio, file and link frames with their buttons.
 */
public abstract class MediaContentBinding extends ViewDataBinding {
    public final ImageView audioBtn;
    public final FrameLayout audioFrame;
    public final ImageView audioPlayBtn;
    public final MaterialButton fileActionBtn;
    public final FrameLayout fileFrame;
    public final MaterialButton linkActionBtn;
    public final FrameLayout linkFrame;
    public final RoundedImageView linkImage;
    public final ImageView playBtn;
    public final ImageView thumb;
    public final FrameLayout videoFrame;
    public final ImageView videoThumb;

    protected MediaContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView audioBtn,
            FrameLayout audioFrame,
            ImageView audioPlayBtn,
            MaterialButton fileActionBtn,
            FrameLayout fileFrame,
            MaterialButton linkActionBtn,
            FrameLayout linkFrame,
            RoundedImageView linkImage,
            ImageView playBtn,
            ImageView thumb,
            FrameLayout videoFrame,
            ImageView videoThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioBtn = audioBtn;
        this.audioFrame = audioFrame;
        this.audioPlayBtn = audioPlayBtn;
        this.fileActionBtn = fileActionBtn;
        this.fileFrame = fileFrame;
        this.linkActionBtn = linkActionBtn;
        this.linkFrame = linkFrame;
        this.linkImage = linkImage;
        this.playBtn = playBtn;
        this.thumb = thumb;
        this.videoFrame = videoFrame;
        this.videoThumb = videoThumb;
    }

    public abstract void setViewModel(DynamicContentFragViewModel viewModel);
}
