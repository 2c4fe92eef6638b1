/*
 * Abstract base binding that holds one PhotoView; subclasses pass the binding component, root view
 * and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {
    public final PhotoView photoView;

    public PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PhotoView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

}
