/*
 * Abstract holder for a form page's views, built only by a subclass that passes views by position,
 * since no inflate method is declared. The constructor takes 33 views and keeps 26 in final
 * fields; the others can be found only through the root view. The kept views include text inputs,
 * a submit button, two progress views, a list, a scroll view and a web view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.rey.material.widget.ProgressView;

public abstract class FormPageBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final MaterialCardView cardView;
    public final MaterialButton submitButton;
    public final AppCompatEditText inputField;
    public final FrameLayout frameLayout;
    public final ImageView iconClear;
    public final TextInputEditText inputEdit;
    public final TextView labelText;
    public final ProgressView progressView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final NestedScrollView scrollView;
    public final FrameLayout containerFrame;
    public final TextView textFive;
    public final TextView textSix;
    public final RecyclerView listView;
    public final ImageView imageThree;
    public final LinearLayout contentLayout;
    public final CardView cardTwo;
    public final ProgressView loaderView;
    public final WebView webView;

    /**
     * Arguments bind by position, not by name. textSix is the 24th parameter, after textSeven and
     * imageViewOne, so a subclass must keep this exact order. bottomNavigation, headerRow,
     * textSeven, imageViewOne, imageFour, textNine and textTen get no field.
     */
    public FormPageBinding(Object component, View root, int version,
                           TextView titleView, TextView subtitleView,
                           ImageView iconStartView, ImageView iconEndView,
                           MaterialCardView cardView, MaterialButton submitButton,
                           AppCompatEditText inputField,
                           FrameLayout frameLayout,
                           ImageView iconClear,
                           LinearLayout bottomNavigation,
                           TextInputEditText inputEdit,
                           TextView labelText,
                           LinearLayout headerRow,
                           ProgressView progressView,
                           TextView textOne, TextView textTwo,
                           TextView textThree, TextView textFour,
                           NestedScrollView scrollView,
                           FrameLayout containerFrame,
                           TextView textFive, TextView textSeven,
                           ImageView imageViewOne, TextView textSix,
                           RecyclerView listView, ImageView imageThree,
                           ImageView imageFour, TextView textNine,
                           TextView textTen, LinearLayout contentLayout,
                           CardView cardTwo, ProgressView loaderView,
                           WebView webView) {
        // The third argument reaches ViewDataBinding unchanged, and this class never reads it.
        super(component, root, version);
        // titleView, subtitleView, iconStartView and iconEndView are stored as titleText,
        // subtitleText, iconStart and iconEnd. Every other kept view keeps its parameter name.
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.iconStart = iconStartView;
        this.iconEnd = iconEndView;
        this.cardView = cardView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.frameLayout = frameLayout;
        this.iconClear = iconClear;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
        // progressView and loaderView are two separate ProgressView fields, taken from the 14th
        // and 32nd parameters.
        this.progressView = progressView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.scrollView = scrollView;
        this.containerFrame = containerFrame;
        this.textFive = textFive;
        this.textSix = textSix;
        this.listView = listView;
        this.imageThree = imageThree;
        this.contentLayout = contentLayout;
        this.cardTwo = cardTwo;
        this.loaderView = loaderView;
        this.webView = webView;
    }
}
