/*
 * Keeps the action button and rounded thumbnail that a subclass has already found in its layout,
 * after passing the root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.Button;

public abstract class ButtonThumbBaseBinding extends ViewDataBinding  {

    // views
    public final Button actionButton;
    public final RoundedImageView thumbnailImage;

    public ButtonThumbBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , RoundedImageView thumbnailImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
    }

}
