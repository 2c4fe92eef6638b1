/*
 * Abstract base for a grid tile binding that holds a rounded image, a title, a caption and a card,
 * with a static inflate for row_dynamic_grid_tdi.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class GridTileBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final TextView captionText;
    public final TextView titleText;
    @NonNull
    public final MaterialCardView cardView;

    /**
     * Views arrive by position: title, image, card, caption.
     */
    public GridTileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
        RoundedImageView imageView, MaterialCardView cardView, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.imageView = imageView;
        this.cardView  = cardView;
        this.captionText = captionText;
    }

    @NonNull
    public static GridTileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Inflates through the default component; the cast throws ClassCastException if the
        // layout's binding is not a GridTileBinding.
        return (GridTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_grid_tdi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
