/*
 * Abstract base for the receipt binding that keeps final references to the back button and the
 * three receipt text views: rahgiriPardakhtText, rahgiriText and successPayText. The constructor
 * also takes the page title and toolbar card, in the order the subclass passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ReceiptBindingBase2 extends ViewDataBinding {
  public  final ImageView backBtn;

  public  final TextView rahgiriPardakhtText;

  public  final TextView rahgiriText;

  public  final TextView successPayText;

  public ReceiptBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView pageTitle, TextView rahgiriPardakhtText, TextView rahgiriText,
      TextView successPayText, CardView toolbarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.rahgiriPardakhtText = rahgiriPardakhtText;
    this.rahgiriText = rahgiriText;
    this.successPayText = successPayText;
  }
}
