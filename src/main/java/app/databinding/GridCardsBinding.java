/*
 * Holds typed references to nine cards, two images and a label text of a grid of cards layout. The
 * constructor receives fourteen views in layout order but keeps twelve, leaving frameTop and
 * imageThird without fields. No inflate method or variable setter is declared, so instances come
 * only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class GridCardsBinding extends ViewDataBinding {
  public final CardView cardFirst;

  public final ImageView imageFirst;

  public final CardView cardSecond;

  public final CardView cardThird;

  public final CardView cardFourth;

  public final CardView cardFifth;

  public final CardView cardSixth;

  public final TextView labelText;

  public final CardView cardSeventh;

  public final ImageView imageSecond;

  public final CardView cardEighth;

  public final CardView cardNinth;

  /**
   * Arguments are stored by position, so a subclass must pass them in exactly this order.
   */
  public GridCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFirst, ImageView imageFirst, CardView cardSecond, CardView cardThird,
      CardView cardFourth, CardView cardFifth, FrameLayout frameTop, CardView cardSixth,
      TextView labelText, CardView cardSeventh, ImageView imageSecond, ImageView imageThird,
      CardView cardEighth, CardView cardNinth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = cardFirst;
    this.imageFirst = imageFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.cardSixth = cardSixth;
    this.labelText = labelText;
    this.cardSeventh = cardSeventh;
    this.imageSecond = imageSecond;
    this.cardEighth = cardEighth;
    this.cardNinth = cardNinth;
  }
}
