package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract holder for the guide detail screen's views (guide_detail_frag): media, voice and link
 * blocks under a title and a text.
 */
public abstract class AudioLinkBinding extends ViewDataBinding {

    @NonNull
    public final ImageView voiceLabel;

    @NonNull
    public final FrameLayout voiceLayout;

    @NonNull
    public final ImageView voicePlay;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView mediaImage;

    @NonNull
    public final FrameLayout mediaLayout;

    @NonNull
    public final MaterialButton linkButton;

    @NonNull
    public final FrameLayout linkLayout;

    @NonNull
    public final RoundedImageView linkImage;

    @NonNull
    public final ImageView videoPlay;

    @NonNull
    public final TextView titleText;

    public AudioLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView voiceLabel, FrameLayout voiceLayout, ImageView voicePlay, TextView contentText, ImageView mediaImage, FrameLayout mediaLayout, MaterialButton linkButton, FrameLayout linkLayout, RoundedImageView linkImage, ImageView videoPlay, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voiceLabel  = voiceLabel;
        this.voiceLayout = voiceLayout;
        this.voicePlay   = voicePlay;
        this.contentText = contentText;
        this.mediaImage  = mediaImage;
        this.mediaLayout = mediaLayout;
        this.linkButton  = linkButton;
        this.linkLayout  = linkLayout;
        this.linkImage   = linkImage;
        this.videoPlay   = videoPlay;
        this.titleText   = titleText;
    }
}
