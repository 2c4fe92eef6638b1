/*
 * Abstract holder for a product list row. A subclass passes ten views that end up in final fields,
 * and inflate builds a row from its layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProductListItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RoundedImageView imageView;
    public final FrameLayout frameLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final CardView cardView;
    public final FrameLayout frameTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Most parameters are renamed on storage: priceTag becomes frameLayout, oldPrice becomes
     * textOne, lastUpdate becomes textTwo, the CardView ktImage becomes cardView, ktFrame becomes
     * frameTwo, ktCalc becomes textThree, viewRow becomes textFour and cardNews becomes textFive.
     * Only titleText and imageView keep their names.
     */
    public ProductListItemBinding(Object component, View root, int layoutId,
                                     TextView titleText,
                                     RoundedImageView imageView,
                                     FrameLayout priceTag,
                                     TextView oldPrice,
                                     TextView lastUpdate,
                                     CardView ktImage,
                                     FrameLayout ktFrame,
                                     TextView ktCalc,
                                     TextView viewRow,
                                     TextView cardNews) {
        super(component, root, layoutId);
        this.titleText = titleText;
        this.imageView = imageView;
        this.frameLayout = priceTag;
        this.textOne = oldPrice;
        this.textTwo = lastUpdate;
        this.cardView = ktImage;
        this.frameTwo = ktFrame;
        this.textThree = ktCalc;
        this.textFour = viewRow;
        this.textFive = cardNews;
    }

    public static ProductListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.row_product_list_tcp;
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // inflateInternal returns the binding generated for the layout. The cast throws
        // ClassCastException if that binding does not extend this class.
        return (ProductListItemBinding) inflateInternal(inflater, layoutId, parent, attachToParent, component);
    }
}
