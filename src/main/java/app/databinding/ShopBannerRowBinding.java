/*
 * Holds the views of a banner row: an image, title and caption texts, a plain overlay View, a card
 * and a frame. It also provides a static inflate that creates the row with its binding, while the
 * constructor only stores the six views a subclass passes in.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class ShopBannerRowBinding extends ViewDataBinding  {

    /**
     * Uses row_shop_banner and the default binding component, and casts the result to this type;
     * passing true for isAttachedToViewGroup also adds the row to viewGroup.
     */
    public static ShopBannerRowBinding inflate(LayoutInflater inflater
        , ViewGroup viewGroup, boolean isAttachedToViewGroup) {
        return (ShopBannerRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_shop_banner, viewGroup, isAttachedToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    // views
    public final ImageView bannerImage;
    public final TextView titleText;
    /**
     * overlayView is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View overlayView;
    public final CardView cardView;
    public final FrameLayout containerLayout;
    public final TextView captionText;

    public ShopBannerRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImage
        , TextView titleText
        , View overlayView
        , CardView cardView
        , FrameLayout containerLayout
        , TextView captionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.captionText = captionText;
    }

}
