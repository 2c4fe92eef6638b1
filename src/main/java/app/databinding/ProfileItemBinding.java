/*
 * Abstract binding base for a profile item that keeps the avatar RoundedImageView and the name
 * TextView as final fields. It passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {
  public final RoundedImageView avatarImage;

  public final TextView nameText;

  public ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, MaterialCardView cardView, RoundedImageView avatarImage,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
