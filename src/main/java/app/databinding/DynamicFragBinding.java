package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rey.material.widget.ProgressView;

/**
 * Base binding of dynamic_frag: the toolbar, the path and item lists, the web view and the loading and empty views.
 */
public abstract class DynamicFragBinding extends ViewDataBinding {
    public final ImageView backBtn;
    public final FrameLayout rootFrame;
    public final ImageView helpBtn;
    public final ProgressView loadingView;
    public final LinearLayout contentLayout;
    public final TextView placeholderView;
    public final TextView titleTxt;
    public final RecyclerView itemsRecycler;
    public final RecyclerView pathRecycler;
    public final CardView toolbarLayout;
    public final WebView webView;

    protected DynamicFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backBtn,
            FrameLayout rootFrame,
            ImageView helpBtn,
            ProgressView loadingView,
            LinearLayout contentLayout,
            TextView placeholderView,
            TextView titleTxt,
            RecyclerView itemsRecycler,
            RecyclerView pathRecycler,
            CardView toolbarLayout,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.rootFrame = rootFrame;
        this.helpBtn = helpBtn;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.placeholderView = placeholderView;
        this.titleTxt = titleTxt;
        this.itemsRecycler = itemsRecycler;
        this.pathRecycler = pathRecycler;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }
}
