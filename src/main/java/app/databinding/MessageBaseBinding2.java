/*
 * Abstract binding base that holds a message view and a RecyclerView as final fields, plus a
 * mutable fragment variable set through setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding2 extends ViewDataBinding {

    public final View messageLayout;

    public final androidx.recyclerview.widget.RecyclerView recycler;

    // The layout's "fragment" variable: the fragment that shows this list.
    public androidx.fragment.app.Fragment fragment;

    /**
     * Only stores the reference; it neither marks the binding dirty nor requests a rebind.
     */
    public void setFragment(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    public MessageBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, View messageLayout, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageLayout = messageLayout;
        this.recycler = recycler;
    }
}
