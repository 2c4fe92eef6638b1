/*
 * Abstract holder for a grid row's four views: a subclass passes them in and they stay reachable
 * through final fields, while inflate builds the row from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DynamicGridItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final RoundedImageView avatarImage;
    public final MaterialCardView cardView;
    public final TextView subtitleText;

    /**
     * The parameters are stored under other names: textName becomes labelText, imageView becomes
     * avatarImage and textView becomes subtitleText.
     */
    public DynamicGridItemBinding(Object bindingComponent, View root, int layoutId,
                                  TextView textName,
                                  RoundedImageView imageView,
                                  MaterialCardView cardView,
                                  TextView textView) {
        super(bindingComponent, root, layoutId);
        this.labelText = textName;
        this.avatarImage = imageView;
        this.cardView = cardView;
        this.subtitleText = textView;
    }

    public static DynamicGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.row_dynamic_grid_tdp;
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast holds only if the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (DynamicGridItemBinding) inflateInternal(inflater, layoutId, parent, attachToParent, component);
    }
}
