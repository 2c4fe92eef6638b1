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
 */
public abstract class PanelBinding extends ViewDataBinding {
    public final MaterialCardView headerCard;
    public final ImageView headerIcon;
    public final MaterialButton primaryButton;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final RecyclerView itemList;
    public final ImageView bottomIcon;
    public final ConstraintLayout footerLayout;
    public final MaterialButton secondaryButton;
    public final ProgressView loadingView;
    public final LinearLayout actionRow;
    public final TextView subtitleText;
    public final RecyclerView secondaryList;
    public final TextView captionText;

    /**
     * The argument order must match the order used by the generated subclass, because several
     * neighbouring parameters share a type and a swap would not fail to compile.
     */
    public PanelBinding(Object component, View root, int version,
                    MaterialCardView headerCard, ImageView headerIcon,
                    MaterialButton primaryButton, ConstraintLayout contentLayout,
                    TextView titleText, RecyclerView itemList,
                    CardView cardView, ImageView bottomIcon,
                    ConstraintLayout footerLayout,
                    MaterialButton secondaryButton,
                    ProgressView loadingView,
                    LinearLayout actionRow,
                    ProgressView progressView,
                    TextView subtitleText,
                    TextView textView,
                    RecyclerView secondaryList,
                    CardView bottomCard,
                    TextView captionText) {
    super(component, root, version);
    this.headerCard = headerCard;
    this.headerIcon = headerIcon;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.itemList = itemList;
    this.bottomIcon = bottomIcon;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
    this.loadingView = loadingView;
    this.actionRow = actionRow;
    this.subtitleText = subtitleText;
    this.secondaryList = secondaryList;
    this.captionText = captionText;
}
}
