/*
 * Holds six views of a list page as final fields: a back button, a container, a loader,
 * empty-state text, a RecyclerView and a title. A subclass sets them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

public abstract class ProgressListBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ConstraintLayout container;

  public final ProgressView loader;

  public final TextView emptyText;

  public final RecyclerView itemList;

  public final TextView titleText;

  public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout container, View transparentBlock, ProgressView loader,
      TextView emptyText, LinearLayout codeText, TextView loadingProgressBar, RecyclerView itemList,
      TextView itemsText, CardView violationMessage, TextView titleText, TextView priceText) {
    // Each field is final and assigned once here, so views must be passed in this parameter order;
    // for example, itemList is the eighth view argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.loader = loader;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.titleText = titleText;
  }
}
