/*
 * Abstract holder for the views of a list screen: back and close buttons, a progress view, a
 * divider, a RecyclerView, and an empty-state icon and text. A subclass passes the views in and
 * this class stores them in final public fields. Choosing whether to show progress, the list or
 * the empty state is left to the code that reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

public abstract class ListProgressBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView closeButton;
    public final ProgressView progressView;
    public final View divider;
    public final RecyclerView recyclerView;
    public final ImageView emptyIcon;
    public final TextView emptyText;

    public ListProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView closeButton, ImageView imageProgress, ProgressView progressView, View divider, RecyclerView recyclerView, ImageView emptyIcon, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.progressView = progressView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

}
