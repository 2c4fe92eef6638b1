/*
 * Abstract binding for a violation item that exposes thirteen views as final fields, including
 * date, plate, amount, code, place and status texts and a pay button. It also holds the item and
 * two callbacks, each paired with an abstract setter for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.Button;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;

public abstract class ViolationItemBinding extends ViewDataBinding {
  public final TextView dateText;

  public final TextView plateText;

  public final FrameLayout scoreFrame;

  public final TextView amountText;

  public final TextView codeText;

  public final TextView numberText;

  public final TextView placeText;

  public final Button payButton;

  public final TextView statusText;

  public final TextView noteText;

  public final TextView typeText;

  public final TextView priceText;

  public final TextView timeText;

  /**
   * The item shown by the row, paired with setItem.
   */
  public VioInquiryItem mItem;

  /**
   * Paired with setCopyClickCallback.
   */
  public CopyClickCallback mCopyClickCallback;

  /**
   * Paired with setViolationCallback.
   */
  public ViolationCallback mViolationCallback;

  public ViolationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView plateText, FrameLayout scoreFrame, TextView amountText,
      TextView codeText, TextView numberText, TextView placeText, Button payButton,
      TextView statusText, TextView noteText, TextView typeText, TextView priceText,
      TextView timeText) {
    // Views are assigned once in parameter order; payButton is the rey material Button, not the
    // platform one.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.plateText = plateText;
    this.scoreFrame = scoreFrame;
    this.amountText = amountText;
    this.codeText = codeText;
    this.numberText = numberText;
    this.placeText = placeText;
    this.payButton = payButton;
    this.statusText = statusText;
    this.noteText = noteText;
    this.typeText = typeText;
    this.priceText = priceText;
    this.timeText = timeText;
  }

  /**
   * Declared abstract so the subclass decides how the item is stored and bound.
   */
  public abstract void setItem(VioInquiryItem item);

  public abstract void setCopyClickCallback(CopyClickCallback copyClickCallback);

  public abstract void setViolationCallback(ViolationCallback violationCallback);
}
