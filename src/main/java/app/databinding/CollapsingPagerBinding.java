/*
 * Holds direct references to the views of a screen with a collapsing app bar, a header card, a
 * list, a view pager with a page indicator, six frame layouts, four progress views and many texts
 * and images. It binds no data: a subclass finds each view and passes it to the constructor. The
 * constructor stores thirty-eight of its forty-three arguments as public fields;
 * collapsingToolbar, bottomLayout, topImage, guideTop and guideBottom are taken but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.utils.CustomViewPager;
import com.velvelio.carfriend.utils.uiUtil.CustomTextView;

public abstract class CollapsingPagerBinding extends ViewDataBinding  {

    // views
    public final AppBarLayout appBar;
    public final MaterialButton actionButton;
    public final LinearLayout contentLayout;
    public final ProgressView progressBar;
    public final MaterialCardView headerCard;
    public final RecyclerView listView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView backImage;
    public final TextView infoText;
    public final ImageView shareImage;
    public final TextView dateText;
    public final FrameLayout frameOne;
    public final TextView priceText;
    public final FrameLayout frameTwo;
    /**
     * There are four ProgressView fields (progressBar, spinnerView, loadingBar,
     * secondaryProgress); they refer to distinct views and are told apart only by their position
     * in the constructor.
     */
    public final ProgressView spinnerView;
    public final ImageView starImage;
    public final TextView ratingText;
    public final TextView countText;
    public final AppCompatImageView expandImage;
    public final ProgressView loadingBar;
    public final FrameLayout frameThree;
    public final TextView labelText;
    public final PageIndicatorView pageIndicator;
    public final FrameLayout frameFour;
    public final TextView captionText;
    /**
     * bodyText and detailText are typed as the app's CustomTextView rather than TextView, so
     * passing a plain TextView in either slot does not compile.
     */
    public final CustomTextView bodyText;
    public final TextView footerText;
    public final ProgressView secondaryProgress;
    public final TextView tagText;
    public final TextView statusText;
    public final CustomTextView detailText;
    /**
     * viewPager and pageIndicator are separate fields, and nothing in this class links them to
     * each other.
     */
    public final CustomViewPager viewPager;
    public final FrameLayout frameFive;
    public final TextView emptyText;
    public final FrameLayout frameSix;
    public final TextView errorText;
    public final AppCompatImageView closeImage;

    /**
     * The argument list is positional, with six FrameLayouts and many TextViews side by side.
     * Swapping two arguments of the same type compiles without warning and crosses two fields; for
     * example, swapping frameOne and frameTwo makes each field refer to the other's view.
     */
    public CollapsingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , MaterialButton actionButton
        , LinearLayout contentLayout
        , ProgressView progressBar
        , CollapsingToolbarLayout collapsingToolbar
        , MaterialCardView headerCard
        , RecyclerView listView
        , TextView titleText
        , TextView subtitleText
        , ImageView backImage
        , TextView infoText
        , ImageView shareImage
        , TextView dateText
        , FrameLayout frameOne
        , TextView priceText
        , LinearLayout bottomLayout
        , FrameLayout frameTwo
        , ProgressView spinnerView
        , ImageView starImage
        , TextView ratingText
        , TextView countText
        , AppCompatImageView expandImage
        , ProgressView loadingBar
        , FrameLayout frameThree
        , TextView labelText
        , PageIndicatorView pageIndicator
        , FrameLayout frameFour
        , TextView captionText
        , CustomTextView bodyText
        , TextView footerText
        , AppCompatImageView topImage
        , ProgressView secondaryProgress
        , TextView tagText
        , TextView statusText
        , CustomTextView detailText
        , CustomViewPager viewPager
        , FrameLayout frameFive
        , TextView emptyText
        , FrameLayout frameSix
        , TextView errorText
        , AppCompatImageView closeImage
        , Guideline guideTop
        , Guideline guideBottom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.headerCard = headerCard;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backImage = backImage;
        this.infoText = infoText;
        this.shareImage = shareImage;
        this.dateText = dateText;
        this.frameOne = frameOne;
        this.priceText = priceText;
        this.frameTwo = frameTwo;
        this.spinnerView = spinnerView;
        this.starImage = starImage;
        this.ratingText = ratingText;
        this.countText = countText;
        this.expandImage = expandImage;
        this.loadingBar = loadingBar;
        this.frameThree = frameThree;
        this.labelText = labelText;
        this.pageIndicator = pageIndicator;
        this.frameFour = frameFour;
        this.captionText = captionText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.secondaryProgress = secondaryProgress;
        this.tagText = tagText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.viewPager = viewPager;
        this.frameFive = frameFive;
        this.emptyText = emptyText;
        this.frameSix = frameSix;
        this.errorText = errorText;
        this.closeImage = closeImage;
    }

}
