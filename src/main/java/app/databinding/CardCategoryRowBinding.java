/*
 * Holds typed references to the title, subtitle and action button of the category card row layout,
 * plus the item shown in it. A subclass supplies setItem, and instances are created through
 * inflate, which inflates the layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.DynamicModel_Save;

import androidx.databinding.DataBindingUtil;

public abstract class CardCategoryRowBinding extends ViewDataBinding {
  public final TextView titleText;

  public final Button actionButton;

  public final TextView subtitleText;

  public DynamicModel_Save mItem;

  /**
   * The card2 view is accepted but not kept in a field; _localFieldCount is passed to the base
   * class unchanged.
   */
  public CardCategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, MaterialCardView card2, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(DynamicModel_Save item);

  public static CardCategoryRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (CardCategoryRowBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_card_category_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
