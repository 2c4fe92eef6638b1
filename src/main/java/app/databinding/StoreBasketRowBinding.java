/*
 * Abstract base for a basket row binding with a thumbnail, title, subtitle and price texts, a
 * search input with search and clear icons, an arrow icon and the row's ConstraintLayout, plus a
 * static inflate for row_store_basket.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.ImageView;

public abstract class StoreBasketRowBinding extends ViewDataBinding {
    /**
     * arrowIcon, clearIcon and searchIcon use the imported material widget library's ImageView,
     * not android.widget.ImageView.
     */
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final RoundedImageView thumbImage;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView searchIcon;

    /**
     * Views are positional: arrowIcon, titleText, searchInput and clearIcon, then three guidelines
     * before thumbImage.
     */
    public StoreBasketRowBinding(final Object obj, final View view, final int n, final ImageView arrowIcon, final TextView titleText, final EditText searchInput, final ImageView clearIcon, final Guideline guideline, final Guideline guideline2, final Guideline guideline3, final RoundedImageView thumbImage, final TextView priceText, final ImageView searchIcon, final ConstraintLayout rowLayout, final TextView subtitleText) {
        super(obj, view, n);
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.thumbImage = thumbImage;
        this.priceText = priceText;
        this.searchIcon = searchIcon;
        this.rowLayout = rowLayout;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static StoreBasketRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @NonNull final ViewGroup viewGroup, final boolean b) {
        // b is attachToRoot: when true the row is added to viewGroup during inflation. The cast
        // throws ClassCastException if the layout's binding is another type.
        return (StoreBasketRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_store_basket, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
}
