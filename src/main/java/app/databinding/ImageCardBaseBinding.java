/*
 * Exposes the card's icon image as a final field that a subclass constructor sets once, together
 * with the usual ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ImageCardBaseBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public ImageCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, MaterialCardView materialCardView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }
}
