/*
 * Abstract binding for a screen of five images, four frames, two buttons and a rounded avatar,
 * kept as public final fields for the subclass that supplies them. The view model arrives through
 * the abstract setViewModel, which each subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel;

public abstract class DynamicContentFragBinding extends ViewDataBinding {

    public final ImageView imageOne;

    public final FrameLayout frameOne;

    public final ImageView imageTwo;

    public final MaterialButton buttonOne;

    public final FrameLayout frameTwo;

    public final MaterialButton buttonTwo;

    public final FrameLayout frameThree;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final FrameLayout frameFour;

    public final ImageView imageFive;

    public final RoundedImageView avatarImage;

    /**
     * Parameter order differs from field order: avatarImage comes after frameThree and before
     * imageThree, so a subclass must pass its views in this parameter order, not in the order the
     * fields are declared.
     */
    public DynamicContentFragBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne, FrameLayout frameOne, ImageView imageTwo, MaterialButton buttonOne, FrameLayout frameTwo, MaterialButton buttonTwo, FrameLayout frameThree, RoundedImageView avatarImage, ImageView imageThree, ImageView imageFour, FrameLayout frameFour, ImageView imageFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.frameOne = frameOne;
        this.imageTwo = imageTwo;
        this.buttonOne = buttonOne;
        this.frameTwo = frameTwo;
        this.buttonTwo = buttonTwo;
        this.frameThree = frameThree;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.frameFour = frameFour;
        this.imageFive = imageFive;
        this.avatarImage = avatarImage;
    }

    /**
     * Implemented by subclasses; this base class stores no view model itself.
     */
    public abstract void setViewModel(DynamicContentFragViewModel model);
}
