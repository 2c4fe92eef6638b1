/*
 * Exposes the image, frames, texts and card of a product list row as nine public final fields.
 * inflate() builds R.layout.row_product_list_tp with the default binding component and casts the
 * result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProductListRowBinding extends ViewDataBinding {
    
    public final RoundedImageView productImage;
    
    
    public final FrameLayout imageFrame;
    
    
    public final TextView titleText;
    
    
    public final TextView priceText;
    
    
    public final CardView card;
    
    
    public final FrameLayout badgeFrame;
    
    
    public final TextView offText;
    
    
    public final TextView storeText;
    
    
    public final TextView discountText;
    
    
    /**
     * The parameters are in the same order as the fields, and seven of the nine share a type with
     * another parameter (TextView, FrameLayout). A swapped argument still compiles but binds the
     * wrong view.
     */
    public ProductListRowBinding(Object dataBindingComponent, View root, int localFieldCount
         , RoundedImageView productImage
         , FrameLayout imageFrame
         , TextView titleText
         , TextView priceText
         , CardView card
         , FrameLayout badgeFrame
         , TextView offText
         , TextView storeText
         , TextView discountText
        ) {
        // The super call must come first, so ViewDataBinding is set up before any view field is
        // stored.
        super(dataBindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.imageFrame = imageFrame;
        this.titleText = titleText;
        this.priceText = priceText;
        this.card = card;
        this.badgeFrame = badgeFrame;
        this.offText = offText;
        this.storeText = storeText;
        this.discountText = discountText;
    }
    /**
     * Passing attachToRoot true adds the row to root; with false, root only provides layout
     * parameters.
     */
    public static ProductListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException unless the binding created for row_product_list_tp is
        // a ProductListRowBinding.
        return (ProductListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_product_list_tp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
