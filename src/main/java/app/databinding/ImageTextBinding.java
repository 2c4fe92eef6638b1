package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rey.material.widget.ProgressView;

/**
 * Base binding of a toolbar page with a list: back and help buttons, title, a text, the list and its loader.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView backBtn;
    public final TextView textOne;
    public final ImageView helpBtn;
    public final ProgressView loader;
    public final FrameLayout mainFrame;
    public final TextView pageTitle;
    public final RecyclerView recycler;
    public final CardView toolbarFrame;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backBtn,
            TextView textOne,
            ImageView helpBtn,
            ProgressView loader,
            FrameLayout mainFrame,
            TextView pageTitle,
            RecyclerView recycler,
            CardView toolbarFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.textOne = textOne;
        this.helpBtn = helpBtn;
        this.loader = loader;
        this.mainFrame = mainFrame;
        this.pageTitle = pageTitle;
        this.recycler = recycler;
        this.toolbarFrame = toolbarFrame;
    }
}
