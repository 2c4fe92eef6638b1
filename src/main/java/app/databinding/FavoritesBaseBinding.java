package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the favorites page. mainFrame, pageTitle2 and toolbarFrame are accepted but not
 * stored.
 */
public abstract class FavoritesBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView backBtn;

    public final android.widget.TextView pageTitle;

    public final android.widget.ImageView helpBtn;

    public final com.rey.material.widget.ProgressView loader;

    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * pageTitle and pageTitle2 are separate views. FavoritesBinding passes slot 1 as pageTitle and
     * slot 3 as pageTitle2.
     */
    public FavoritesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backBtn, android.widget.TextView pageTitle, android.widget.ImageView helpBtn, com.rey.material.widget.ProgressView loader, android.widget.FrameLayout mainFrame, android.widget.TextView pageTitle2, androidx.recyclerview.widget.RecyclerView recycler, androidx.cardview.widget.CardView toolbarFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.pageTitle = pageTitle;
        this.helpBtn = helpBtn;
        this.loader = loader;
        this.recycler = recycler;
    }
}
