package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rey.material.widget.ProgressView;

/**
 * Holds the panel's views so they can be reached directly. cardView, progressView, textView and
 * bottomCard are taken by the constructor but never stored, so those views have no field.
 * The field names are the ones BuyBasketFragment reads: imageTwo is the button that opens the
 * address panel, addressList the address list, itemList the basket list, secondaryList the row
 * under it, captionText the empty-basket text and subtitleText the total price.
 */
public abstract class PanelBinding extends ViewDataBinding {
    public final MaterialCardView headerCard;
    public final ImageView headerIcon;
    public final MaterialButton imageTwo;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final RecyclerView addressList;
    public final ImageView bottomIcon;
    public final ConstraintLayout footerLayout;
    public final MaterialButton secondaryButton;
    public final ProgressView loadingView;
    public final LinearLayout secondaryList;
    public final TextView captionText;
    public final RecyclerView itemList;
    public final TextView subtitleText;

    /** contentLayout under the name MainActivity uses: the address panel laid over the basket. */
    public final ConstraintLayout overlayView;

    /**
     * The argument order must match the order used by the generated subclass, because several
     * neighbouring parameters share a type and a swap would not fail to compile.
     */
    public PanelBinding(Object component, View root, int version,
                    MaterialCardView headerCard, ImageView headerIcon,
                    MaterialButton imageTwo, ConstraintLayout contentLayout,
                    TextView titleText, RecyclerView addressList,
                    CardView cardView, ImageView bottomIcon,
                    ConstraintLayout footerLayout,
                    MaterialButton secondaryButton,
                    ProgressView loadingView,
                    LinearLayout secondaryList,
                    ProgressView progressView,
                    TextView captionText,
                    TextView textView,
                    RecyclerView itemList,
                    CardView bottomCard,
                    TextView subtitleText) {
    super(component, root, version);
    this.headerCard = headerCard;
    this.headerIcon = headerIcon;
    this.imageTwo = imageTwo;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.addressList = addressList;
    this.bottomIcon = bottomIcon;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
    this.loadingView = loadingView;
    this.secondaryList = secondaryList;
    this.captionText = captionText;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.overlayView = contentLayout;
}
}
