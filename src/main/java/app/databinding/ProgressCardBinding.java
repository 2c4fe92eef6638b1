/*
 * Holds the views of a card with an icon, an arrow, a progress view and two layouts, all supplied
 * by a subclass. Seven views reach the constructor but only six are kept; iconLayout is not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rey.material.widget.ProgressView;

public abstract class ProgressCardBinding extends ViewDataBinding  {

    // views
    public final ImageView iconImage;
    public final FrameLayout containerLayout;
    public final LinearLayout rowLayout;
    public final ProgressView loadingView;
    public final ImageView arrowImage;
    public final MaterialCardView cardView;

    /**
     * The argument list has two FrameLayouts, containerLayout and then iconLayout; swapping them
     * still compiles and keeps the wrong view as containerLayout.
     */
    public ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , FrameLayout containerLayout
        , LinearLayout rowLayout
        , FrameLayout iconLayout
        , ProgressView loadingView
        , ImageView arrowImage
        , MaterialCardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.rowLayout = rowLayout;
        this.loadingView = loadingView;
        this.arrowImage = arrowImage;
        this.cardView = cardView;
    }

}
