/*
 * Abstract base shared by screen bindings. It stores a broad set of views passed positionally into
 * public final fields, and holds four boolean flags whose setters each subclass must implement. It
 * also holds a handler fragment that is set through setHandler(). The constructor stores only some
 * of the views it receives; the others are accepted as parameters and not kept. Several views are
 * stored under field names that differ from their parameter names, so check the assignments before
 * relying on a name.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.ProgressView;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    
    
    public final ImageView logoImage;
    
    
    public final AppBarLayout appBar;
    
    
    public final RoundedImageView avatarImage;
    
    public final ConstraintLayout rootLayout;
    
    public final ImageView iconImage;
    
    
    public final CardView headerCard;
    
    
    public final MaterialButton primaryButton;
    
    
    public final TextView titleText;
    
    
    public final TabLayout tabLayout;
    
    public final ProgressView loadingView;
    
    public final ProgressView sendingView;
    
    
    public final MaterialButton secondaryButton;
    
    public final ScrollView scrollView;
    
    public final ProgressView progressView;
    
    
    public final MaterialButton cancelButton;
    
    
    public final LinearLayout linearContainer;
    
    
    public final ViewPager viewPager;
    
    
    public final AppCompatEditText codeInput;
    
    
    public final EditText editText;
    
    public final Pinview pinView;
    
    
    public final CoordinatorLayout coordinatorLayout;
    
    public final FrameLayout bottomFrame;
    
    
    public final MaterialButton confirmButton;
    
    
    public final ProgressView spinnerView;
    
    
    public final TextView labelText;
    
    public final TextView valueText;
    
    
    public final MaterialCheckBox agreeCheckBox;
    
    public final TextView hintText;
    
    
    public final FrameLayout topFrame;
    
    
    public final TextView footerText;
    
    
    public final TextView subtitleText;
    
    
    public final TextView captionText;
    
    
    public final ImageView closeImage;
    
    
    public final TextView errorText;
    
    /**
     * Plain state flag that defaults to false; this class does not synchronize it or notify anyone
     * when it changes.
     */
    public boolean isLoading;
    /**
     * Views are matched by position only. Many parameters share a type: four MaterialButton, four
     * ProgressView, nine TextView and four Guideline. A swapped argument still compiles and
     * silently binds the wrong view, so subclasses must follow this exact sequence.
     */
    public ScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logoImage, AppBarLayout appBar,
            RoundedImageView avatarImage, ConstraintLayout rootLayout,
            CollapsingToolbarLayout collapsingToolbar,
            ImageView iconImage, CardView headerCard,
            MaterialButton primaryButton, TextView titleText,
            LinearLayout linearLayout,
            Guideline guideline2, Guideline guideline5,
            FrameLayout frameSubtitle, TabLayout tabLayout,
            TextView textViewIntro2, ProgressView loadingView,
            ProgressView sendingView, MaterialButton secondaryButton,
            ScrollView scrollView, ProgressView progressView,
            MaterialButton cancelButton,
            LinearLayout linearContainer, ViewPager viewPager,
            AppCompatEditText codeInput, EditText description,
            Pinview pinView, CoordinatorLayout coordinatorLayout,
            FrameLayout bottomFrame, MaterialButton confirmButton,
            ProgressView spinnerView, TextView labelText,
            TextView error,
            MaterialCheckBox agreeCheckBox, TextView hintText,
            FrameLayout topFrame,
            Toolbar myToolbar, TextView footerText,
            TextView subtitleText,
            TextView captionText, FrameLayout frameFooter,
            Guideline guideline7,
            Guideline guideline8, ImageView closeImage,
            TextView errorText) {
        // The super call runs first, so ViewDataBinding is set up before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.headerCard = headerCard;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.loadingView = loadingView;
        this.sendingView = sendingView;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        // loadingView, sendingView, progressView and spinnerView are all ProgressView, told apart
        // only by their parameter positions.
        this.progressView = progressView;
        this.cancelButton = cancelButton;
        this.linearContainer = linearContainer;
        this.viewPager = viewPager;
        this.codeInput = codeInput;
        // The parameter named description is stored in editText.
        this.editText = description;
        this.pinView = pinView;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomFrame = bottomFrame;
        this.confirmButton = confirmButton;
        this.spinnerView = spinnerView;
        this.labelText = labelText;
        // The parameter named error is stored in valueText; errorText is filled from the last
        // parameter instead.
        this.valueText = error;
        this.agreeCheckBox = agreeCheckBox;
        this.hintText = hintText;
        this.topFrame = topFrame;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.closeImage = closeImage;
        // errorText is taken from the final parameter, not from error.
        this.errorText = errorText;
    }

    /**
     * Each concrete subclass must implement these four setters; the matching flags are the public
     * booleans declared in this class.
     */
    public abstract void setLoading(boolean loading);
    public abstract void setEnabled(boolean enabled);
    public abstract void setChecked(boolean checked);
    public abstract void setVisible(boolean visible);

    /**
     * Defaults to false; like isLoading, it is a plain field with no locking or change
     * notification here.
     */
    public boolean isEnabled;

    public boolean isChecked;

    public boolean isVisible;

    // The layout's "handler" variable: the fragment that handles this screen.
    public androidx.fragment.app.Fragment handler;

    /**
     * Only stores the reference. It does not request a rebind or notify listeners, so nothing here
     * refreshes the views when the handler changes.
     */
    public void setHandler(androidx.fragment.app.Fragment handler) {
        this.handler = handler;
    }
}
