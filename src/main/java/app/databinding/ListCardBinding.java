/*
 * Abstract binding for a card that lists items in a RecyclerView, with two images, a text and a
 * progress view exposed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

public abstract class ListCardBinding extends ViewDataBinding {

    public final ImageView imageOne;

    public final TextView textOne;

    public final ImageView imageTwo;

    public final ProgressView progressView;

    public final RecyclerView recyclerView;

    /**
     * frame, addText and card are accepted but not stored.
     */
    public ListCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne, TextView textOne, ImageView imageTwo, ProgressView progressView, FrameLayout frame, TextView addText, RecyclerView recyclerView, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.textOne = textOne;
        this.imageTwo = imageTwo;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses implement this to take a StoreFavViewModel; the base class keeps none.
     */
    public abstract void setViewModel(com.velvelio.carfriend.mvvm.viewModel.StoreFavViewModel viewModel);
}
