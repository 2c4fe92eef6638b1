/*
 * Abstract binding base for a form screen with a WebView. It keeps its image views, cards, submit
 * button, text inputs, progress view and label TextViews as public final fields. The constructor
 * takes every view in one positional list and assigns those fields by name, so the set of views is
 * fixed at construction and no rebinding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.rey.material.widget.ProgressView;

public abstract class WebFormBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final ImageView rightImage;

  public final MaterialCardView formCard;

  public final MaterialButton submitButton;

  /**
   * inputField is an AppCompatEditText, while emailInput is a Material TextInputEditText; they are
   * separate inputs of different types.
   */
  public final AppCompatEditText inputField;

  public final ImageView clearImage;

  public final TextView titleText;

  public final TextInputEditText emailInput;

  /**
   * A com.rey.material ProgressView, not android.widget.ProgressBar.
   */
  public final ProgressView progress;

  public final TextView subtitleText;

  public final TextView hintText;

  public final FrameLayout frame;

  public final TextView captionText;

  public final TextView errorText;

  public final TextView footerText;

  public final CardView headerCard;

  public final TextView helpText;

  public final TextView statusText;

  public final ImageView iconView;

  public final TextView labelText;

  /**
   * The WebView is only held here; this class applies no WebView settings and loads nothing into
   * it.
   */
  public final WebView webView;

  /**
   * Ten of the parameters are TextViews and six are ImageViews, so argument order matters: a swap
   * between positions of the same type compiles and stores the wrong view in a field.
   */
  public WebFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, MaterialCardView formCard,
      MaterialButton submitButton, AppCompatEditText inputField, ImageView clearImage,
      TextView titleText, TextInputEditText emailInput, ProgressView progress, TextView subtitleText,
      TextView hintText, FrameLayout frame, TextView captionText, TextView badgeText,
      TextView errorText, TextView footerText, CardView headerCard, TextView helpText,
      ImageView closeIcon, TextView statusText, ImageView iconView, ImageView actionIcon,
      TextView labelText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.formCard = formCard;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.clearImage = clearImage;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.progress = progress;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.frame = frame;
    this.captionText = captionText;
    this.errorText = errorText;
    this.footerText = footerText;
    this.headerCard = headerCard;
    this.helpText = helpText;
    this.statusText = statusText;
    this.iconView = iconView;
    this.labelText = labelText;
    this.webView = webView;
  }
}
