/*
 * Abstract base for the store-row layout. It holds nine views that a subclass resolves and passes
 * in. inflate creates the binding for R.layout.row_store_list through
 * ViewDataBinding.inflateInternal with the default component.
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

public abstract class StoreRowBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView countText;
    public final FrameLayout frameLayout;
    public final ImageView logoImage;
    public final CardView secondCard;
    public final TextView statusText;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView nameText;

    public StoreRowBinding(
            Object bindingComponent,
            View root, int fieldCount,
            ImageView logoImage,
            CardView orderCard,
            CardView secondCard,
            TextView titleText,
            TextView addressText,
            TextView phoneText,
            TextView statusText,
            FrameLayout frameLayout,
            TextView countText) {

        super(bindingComponent, root, fieldCount);
        this.logoImage = logoImage;
        // orderCard is stored as cardView, and further down titleText is stored as nameText, so
        // callers must use the field names, not the parameter names.
        this.cardView = orderCard;
        this.secondCard = secondCard;
        this.nameText = titleText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.frameLayout = frameLayout;
        this.countText = countText;
    }

    public static StoreRowBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The cast relies on the binding made for row_store_list being a StoreRowBinding subclass.
        // attachToParent is passed through, so when it is false, container only supplies layout
        // params and the row comes back unattached.
        return (StoreRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_store_list, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
