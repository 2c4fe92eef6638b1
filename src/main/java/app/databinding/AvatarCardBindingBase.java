/*
 * Abstract view binding for an avatar card layout that keeps typed, final references to the
 * rounded avatar image and the name text view; a subclass finds those views in the layout and
 * passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarCardBindingBase extends ViewDataBinding {
  public  final RoundedImageView avatarImage;

  public  final TextView nameText;

  public AvatarCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, MaterialCardView root, RoundedImageView avatarImage,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
