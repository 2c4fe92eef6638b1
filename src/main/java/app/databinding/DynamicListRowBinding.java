/*
 * Holds the two texts, rounded thumbnail and card of a list row layout, and offers a static
 * inflate that builds the row together with its binding. A subclass supplies the four views
 * through the constructor, which only stores them.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DynamicListRowBinding extends ViewDataBinding  {

    /**
     * inflateInternal inflates row_dynamic_list_tcp with the default binding component and returns
     * that layout's binding, which is cast to this type. When isAttachedToViewGroup is true, the
     * row is also added to viewGroup.
     */
    public static DynamicListRowBinding inflate(LayoutInflater inflater
        , ViewGroup viewGroup, boolean isAttachedToViewGroup) {
        return (DynamicListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_list_tcp, viewGroup, isAttachedToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    // views
    public final TextView titleText;
    public final RoundedImageView thumbnailImage;
    public final CardView cardView;
    public final TextView subtitleText;

    public DynamicListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RoundedImageView thumbnailImage
        , CardView cardView
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
    }

}
