/*
 * Holds a list screen's back control, loader, frame and list as final fields, each set once from
 * constructor arguments in a fixed order. A title text comes last.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

public abstract class RecyclerScreenBaseBinding extends ViewDataBinding {
    public final ImageView backButton;

    public final ProgressView loadingView;

    public final FrameLayout rootFrame;

    public final RecyclerView recyclerView;

    /**
     * rootFrame is assigned here from the argument, so a subclass can use it as soon as super
     * returns.
     */
    public RecyclerScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, ProgressView loadingView, FrameLayout rootFrame,
        RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.loadingView = loadingView;
        this.rootFrame = rootFrame;
        this.recyclerView = recyclerView;
    }
}
