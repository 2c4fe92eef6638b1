/*
 * Abstract binding base for a screen with back and help image buttons, a title, a progress loader
 * and a RecyclerView. These are kept as public final fields and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FavoritesBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView backButton;

    public final android.widget.TextView pageTitle;

    public final android.widget.ImageView helpButton;

    public final com.rey.material.widget.ProgressView loader;

    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Constructor arguments are positional. FavoritesBinding passes its mapBindings slots in this
     * order, so pageTitle receives slot 1 while pageTitle2 receives slot 3.
     */
    public FavoritesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.widget.TextView pageTitle, android.widget.ImageView helpButton, com.rey.material.widget.ProgressView loader, android.widget.FrameLayout mainFrame, android.widget.TextView pageTitle2, androidx.recyclerview.widget.RecyclerView recycler, androidx.cardview.widget.CardView toolbarFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.pageTitle = pageTitle;
        this.helpButton = helpButton;
        this.loader = loader;
        this.recycler = recycler;
    }
}
