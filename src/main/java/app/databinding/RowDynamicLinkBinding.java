/*
 * Abstract binding for the row_dynamic_link layout that keeps three views as final fields assigned
 * once in the constructor: an action button, the enclosing card and a rounded link image. The
 * static inflate inflates that layout with the default binding component and casts the returned
 * binding to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenrezo.pricing.R;
import com.makeramen.roundedimageview.RoundedImageView;


public abstract class RowDynamicLinkBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final CardView cardView;
    public final RoundedImageView linkImage;

    /**
     * The views arrive already cast by the subclass from the mapped array.
     */
    public RowDynamicLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton, CardView cardView, RoundedImageView linkImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.linkImage = linkImage;
    }

    public static RowDynamicLinkBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (RowDynamicLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_link, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
