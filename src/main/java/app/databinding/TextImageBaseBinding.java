/*
 * Abstract base for a text and image binding whose constructor passes the binding component, root
 * view and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBaseBinding extends ViewDataBinding {
    
    public TextImageBaseBinding(Object dataBindingComponent, View root, int localFieldCount
         , TextView imageText
         , ImageView roundedImageView
        ) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
