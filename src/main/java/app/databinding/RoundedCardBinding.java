/*
 * Holds a rounded avatar image and a Material card, both passed in by a subclass and stored as
 * public fields after the root goes to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedCardBinding extends ViewDataBinding  {

    // views
    public final RoundedImageView avatarImage;
    public final MaterialCardView cardView;

    public RoundedCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView avatarImage
        , MaterialCardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.cardView = cardView;
    }

}
