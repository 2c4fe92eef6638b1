/*
 * Exposes the container, progress view, two images and title of the dynamic image row as public
 * final fields. inflate() builds R.layout.row_dynamic_image with the default binding component and
 * casts the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public abstract class DynamicImageRowBinding extends ViewDataBinding {
    
    public final FrameLayout container;
    
    public final ProgressView progressView;
    
    
    public final ImageView iconImage;
    
    
    public final TextView titleText;
    
    
    public final ImageView actionImage;
    
    
    public DynamicImageRowBinding(Object dataBindingComponent, View root, int localFieldCount
         , FrameLayout container
         , ProgressView progressView
         , ImageView iconImage
         , TextView titleText
         , ImageView actionImage
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.container = container;
        this.progressView = progressView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.actionImage = actionImage;
    }
    /**
     * When attachToRoot is true the inflated row is added to root; when it is false, root only
     * supplies layout parameters.
     */
    public static DynamicImageRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast succeeds only if the binding created for row_dynamic_image is a
        // DynamicImageRowBinding; otherwise it throws ClassCastException.
        return (DynamicImageRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
