/*
 * Abstract binding for a row with an image CardView, a rounded profile image, a LinearLayout and a
 * name TextView. A static inflate builds it from the row_shop_circle layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopCircleRowBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView imgCard;

    public final com.makeramen.roundedimageview.RoundedImageView profileLogo;

    public final android.widget.LinearLayout shopProfileLayout;

    public final android.widget.TextView shopName;

    /**
     * The profilePhoto argument is stored in the profileLogo field. Callers pass it by position,
     * so the difference in names does not affect them.
     */
    public ShopCircleRowBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView imgCard, com.makeramen.roundedimageview.RoundedImageView profilePhoto, android.widget.LinearLayout shopProfileLayout, android.widget.TextView shopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCard = imgCard;
        this.profileLogo = profilePhoto;
        this.shopProfileLayout = shopProfileLayout;
        this.shopName = shopName;
    }

    /**
     * Inflates through ViewDataBinding.inflateInternal with the default component. The cast throws
     * ClassCastException if the layout's generated binding is a different type.
     */
    public static ShopCircleRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (ShopCircleRowBinding)inflateInternal(inflater, com.fenrezo.pricing.R.layout.row_shop_circle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
