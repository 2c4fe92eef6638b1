/*
 * Gives typed, direct access to six views of an add-image layout: an add button, a help button, an
 * image recycler, the enclosing linear layout, a divider and a page title. A generated subclass
 * finds the views and hands them to the constructor, which only stores them in final fields after
 * the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView            addImageButton;

    @NonNull
    public final RecyclerView         addImageRecycler;

    @NonNull
    public final ImageView            bagHelpButton;

    @NonNull
    public final LinearLayout         addImageLayout;

    @NonNull
    public final View                 divider;

    @NonNull
    public final TextView             pageTitle;

    public AddImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImageButton, RecyclerView addImageRecycler, ImageView bagHelpButton, LinearLayout addImageLayout, View divider, TextView pageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImageButton    = addImageButton;
        this.addImageRecycler  = addImageRecycler;
        this.bagHelpButton     = bagHelpButton;
        this.addImageLayout    = addImageLayout;
        this.divider           = divider;
        this.pageTitle         = pageTitle;
    }
}
