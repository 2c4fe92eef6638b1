/*
 * Typed handle on the shop slider row: a card with an image, a gradient view, slider text, and an
 * offCard frame holding offText. inflate builds the binding from the shop slider layout, and the
 * data binding library chooses the concrete type. MainSliderBinding is one such subclass, and it
 * also keeps the root frame.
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

public abstract class ShopSliderBinding extends ViewDataBinding {

    public final View gradientView;
    public final CardView mainSliderCard;
    public final FrameLayout offCard;
    public final TextView offText;
    public final ImageView sliderImage;
    public final TextView sliderText;

    public ShopSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, View gradientView, CardView mainSliderCard, FrameLayout offCard, TextView offText, ImageView sliderImage, TextView sliderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientView = gradientView;
        this.mainSliderCard = mainSliderCard;
        this.offCard = offCard;
        this.offText = offText;
        this.sliderImage = sliderImage;
        this.sliderText = sliderText;
    }

    /**
     * The result is typed as this base class, so views kept only by a subclass, such as
     * MainSliderBinding's root frame, need a cast to reach.
     */
    public static ShopSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ShopSliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_shop_slider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
