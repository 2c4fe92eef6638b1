/*
 * Abstract holder for a layout with one referenced view, a rounded image. A subclass passes the
 * image in, and callers read it from the final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {

    public final RoundedImageView image;

    public RoundedImageBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
