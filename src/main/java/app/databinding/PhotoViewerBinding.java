/*
 * Abstract binding for an image viewer: a PhotoView with its FrameLayout, a rounded image view, an
 * error icon, back and side icons, and two buttons, each in its own FrameLayout. The constructor
 * stores each argument in the field of the same name. setViewModel, which takes a
 * DynamicContentFragViewModel, is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoViewerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.FrameLayout backTopLayout;
    @NonNull
    public final android.widget.ImageView centerIcon;
    @NonNull
    public final com.google.android.material.button.MaterialButton diffButton;
    @NonNull
    public final android.widget.FrameLayout diffTopLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton editButton;
    @NonNull
    public final android.widget.FrameLayout editTopLayout;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView emptyIcon;
    @NonNull
    public final android.widget.ImageView errorIcon;
    /**
     * A PhotoView, the ImageView subclass that handles pinch zoom itself; its frame is
     * galleryImageLayout.
     */
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView galleryImage;
    @NonNull
    public final android.widget.FrameLayout galleryImageLayout;
    @NonNull
    public final android.widget.ImageView rightIcon;

    /**
     * The twelve arguments follow alphabetical field order. backIcon, centerIcon, errorIcon and
     * rightIcon are all ImageView, and the four FrameLayouts share a type too, so a swapped pair
     * compiles yet binds the wrong view.
     */
    public PhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.FrameLayout backTopLayout
        , android.widget.ImageView centerIcon
        , com.google.android.material.button.MaterialButton diffButton
        , android.widget.FrameLayout diffTopLayout
        , com.google.android.material.button.MaterialButton editButton
        , android.widget.FrameLayout editTopLayout
        , com.makeramen.roundedimageview.RoundedImageView emptyIcon
        , android.widget.ImageView errorIcon
        , com.github.chrisbanes.photoview.PhotoView galleryImage
        , android.widget.FrameLayout galleryImageLayout
        , android.widget.ImageView rightIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.backTopLayout = backTopLayout;
        this.centerIcon = centerIcon;
        this.diffButton = diffButton;
        this.diffTopLayout = diffTopLayout;
        this.editButton = editButton;
        this.editTopLayout = editTopLayout;
        this.emptyIcon = emptyIcon;
        this.errorIcon = errorIcon;
        this.galleryImage = galleryImage;
        this.galleryImageLayout = galleryImageLayout;
        this.rightIcon = rightIcon;
    }

    public abstract void setViewModel(@Nullable com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel ViewModel);
}
