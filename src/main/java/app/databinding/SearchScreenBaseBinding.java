/*
 * Holds the search screen's views as final fields, each set once from fourteen constructor
 * arguments. Three of them are exposed a second time under other names, and each alias points to
 * the same object as its original field. A change made through either name therefore shows on the
 * one view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.ProgressView;

public abstract class SearchScreenBaseBinding extends ViewDataBinding {
    public final ImageView backButton;

    public final ProgressView loader;

    public final LinearLayout mainLinear;

    public final MaterialSearchView materialSearchView;

    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    public final View messageLayout;

    public final ImageView moreButton;

    public final TextView notFoundText;

    public final MaterialButton searchButton;

    public final RecyclerView searchRecycler;

    public final FrameLayout swipeLayout;

    /**
     * Names under which MainActivity and the search listeners reach three of the views above:
     * searchView is materialSearchView, suggestionList the results grid searchRecycler, and
     * searchOverlay the not-found text; closing the search hides the last two.
     */
    public final MaterialSearchView searchView;

    public final RecyclerView suggestionList;

    public final TextView searchOverlay;

    /**
     * The order is fixed, and dayLinear, refreshLayout, swipeContainer and toolbar sit between the
     * kept views, so a subclass must pass all fourteen views in place.
     */
    public SearchScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, LinearLayout dayLinear, ProgressView loader,
        LinearLayout mainLinear, MaterialSearchView materialSearchView, View messageLayout,
        ImageView moreButton, TextView notFoundText, ScrollView refreshLayout,
        MaterialButton searchButton, RecyclerView searchRecycler, FrameLayout swipeLayout,
        FrameLayout swipeContainer, CardView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.loader = loader;
        this.mainLinear = mainLinear;
        this.materialSearchView = materialSearchView;
        this.messageLayout = messageLayout;
        this.moreButton = moreButton;
        this.notFoundText = notFoundText;
        this.searchButton = searchButton;
        this.searchRecycler = searchRecycler;
        this.swipeLayout = swipeLayout;
        // Assigned from the same arguments as the fields above, so each alias holds the same
        // object reference.
        this.searchView = materialSearchView;
        this.suggestionList = searchRecycler;
        this.searchOverlay = notFoundText;
    }
}
