/*
 * Abstract data binding base whose constructor passes only the binding component, root view and
 * local field count up to ViewDataBinding; it declares no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding2 extends ViewDataBinding {
  public CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView imgCard, ImageView imgCardItem, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
