/*
 * Abstract base for the message binding: it keeps the message layout view and the recycler as
 * public final fields after passing the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageBaseBinding extends ViewDataBinding {
    
    public final View messageLayout;
    
    public final RecyclerView recycler;
    
    
    public MessageBaseBinding(Object dataBindingComponent, View root, int localFieldCount
         , View messageLayout
         , RecyclerView recycler
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.messageLayout = messageLayout;
        this.recycler = recycler;
    }
}
