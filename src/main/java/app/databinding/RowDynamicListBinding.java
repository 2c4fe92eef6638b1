/*
 * Abstract binding for a list row with a name text, a rounded thumbnail, its CardView and a second
 * text view, plus a static inflate helper.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class RowDynamicListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView thumb;
    @NonNull
    public final androidx.cardview.widget.CardView thumbCard;
    @NonNull
    public final android.widget.TextView textView2;

    public RowDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView name
        , com.makeramen.roundedimageview.RoundedImageView thumb
        , androidx.cardview.widget.CardView thumbCard
        , android.widget.TextView textView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.thumb = thumb;
        this.thumbCard = thumbCard;
        this.textView2 = textView2;
    }

    /**
     * Inflates row_dynamic_list_tci with the default binding component and casts the result. With
     * attachToRoot true the row is added to root. The cast throws ClassCastException if that
     * layout's binding is another class.
     */
    public static RowDynamicListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (RowDynamicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_list_tci, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
