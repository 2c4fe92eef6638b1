/*
 * Gives typed access to the views of a pricing layout: back and help buttons, a tab indicator, a
 * custom view pager, next, previous and pricing buttons, a text button, a loader and the root
 * constraint layout. The generated subclass passes every mapped view to the constructor, which
 * keeps these ten in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.utils.CustomViewPager;

public abstract class PricingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout     rootLayout;

    @NonNull
    public final ImageView            helpButton;

    /**
     * Fully qualified, but the same TabLayout class as the import.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout indicator;

    @NonNull
    public final ProgressView         loader;

    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;

    @NonNull
    public final CustomViewPager      pager;

    @NonNull
    public final com.google.android.material.button.MaterialButton prevButton;

    /**
     * A com.rey.material Button, unlike the three MaterialButton fields, so it has that library's
     * API.
     */
    @NonNull
    public final Button               priceTextButton;

    @NonNull
    public final MaterialButton       pricingButton;

    public PricingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ConstraintLayout rootLayout, Guideline g1, Guideline g4, Guideline g7, ImageView helpButton, com.google.android.material.tabs.TabLayout indicator, ProgressView loader, MaterialButton nextButton, TextView pageTitle, CustomViewPager pager, MaterialButton prevButton, Button priceTextButton, MaterialButton pricingButton, LinearLayout pricingFrame, CardView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton      = backButton;
        this.rootLayout      = rootLayout;
        this.helpButton      = helpButton;
        this.indicator       = indicator;
        this.loader          = loader;
        this.nextButton      = nextButton;
        this.pager           = pager;
        this.prevButton      = prevButton;
        this.priceTextButton = priceTextButton;
        this.pricingButton   = pricingButton;
    }
}
