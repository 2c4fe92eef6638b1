/*
 * Gives typed access to the views of a video row: a root frame, a loader, a thumbnail, a title
 * text, and play and more icons. The static inflate builds the row from R.layout.row_dynamic_video
 * through ViewDataBinding.inflateInternal, and the constructor only stores the views.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public abstract class VideoRowBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ProgressView       loader;

    @NonNull
    public final ImageView          thumbnail;

    @NonNull
    public final TextView           titleText;

    @NonNull
    public final ImageView          playIcon;

    @NonNull
    public final ImageView          moreIcon;

    public VideoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame, ProgressView loader, ImageView thumbnail, TextView titleText, ImageView playIcon, ImageView moreIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.loader    = loader;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.playIcon  = playIcon;
        this.moreIcon  = moreIcon;
    }

    @NonNull
    public static VideoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With a null root, attachToRoot is ignored and the
        // row is returned unattached. The cast assumes the layout's generated binding extends this
        // class.
        return (VideoRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
