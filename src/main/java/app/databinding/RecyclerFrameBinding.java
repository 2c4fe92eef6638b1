/*
 * Abstract binding that keeps a reference only to a FrameLayout row; its constructor also receives
 * a RecyclerView and a separator view, and hands the component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerFrameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout winkingFaceRow;

    public RecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout winkingFaceRow
        , androidx.recyclerview.widget.RecyclerView recyclerListView
        , android.view.View separator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.winkingFaceRow = winkingFaceRow;
    }

}
