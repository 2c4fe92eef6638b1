/*
 * Abstract binding for a row with a thumbnail, a camera icon, an arrow icon and a title in a
 * MaterialCardView, with one File variable.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

public abstract class RowImageVerticalBinding extends ViewDataBinding {
    /**
     * Public holder for the File variable; this class never assigns it, and setImageFile below is
     * abstract.
     */
    public java.io.File mImageFile;
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.ImageView camera;
    @NonNull
    public final com.google.android.material.card.MaterialCardView mcard;
    @NonNull
    public final android.widget.ImageView thumb;
    @NonNull
    public final android.widget.TextView title;

    public RowImageVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , android.widget.ImageView camera
        , com.google.android.material.card.MaterialCardView mcard
        , android.widget.ImageView thumb
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.camera = camera;
        this.mcard = mcard;
        this.thumb = thumb;
        this.title = title;
    }

    /**
     * Inflates row_image_vertical with the default binding component and casts the result, which
     * fails at runtime if that layout's binding is another class.
     */
    public static RowImageVerticalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (RowImageVerticalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_image_vertical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setImageFile(@Nullable java.io.File ImageFile);
}
