/*
 * Holds typed references to a tabbed screen's views: an app bar with title, back and edit icons,
 * three spinners, a tab strip, a text field, icons, a view pager and a switch. The constructor
 * stores them under their layout names, then stores 14 of them again under alias names used
 * elsewhere. Both names hold the same view object, so state set through one is seen through the
 * other. Variables and binding passes are left to ViewDataBinding and a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainTabsBinding extends ViewDataBinding {
    @NonNull
    public final com.rey.material.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView back;
    /**
     * Exposed again as menuIcon.
     */
    @NonNull
    public final android.widget.ImageView edit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner category;
    /**
     * Exposed again as filterIcon.
     */
    @NonNull
    public final android.widget.ImageView addtab;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner categoryBtn;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final android.widget.EditText editTxt;
    @NonNull
    public final android.widget.ImageView addImg;
    @NonNull
    public final android.widget.ImageView addVideo;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner brand;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText model;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat shaghool;

    // The same views under the names AddCarFragment reads (add_car_frag: companySpinner is
    // categorySpinner, carModelSpinner sortSpinner, kmMinusBtn and kmPlusBtn closeIcon and addIcon).
    public final android.widget.TextView titleText;
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView filterIcon;
    public final android.widget.ImageView menuIcon;
    public final androidx.appcompat.widget.AppCompatEditText noteInput;
    /**
     * categorySpinner is the categoryBtn spinner and sortSpinner is the category spinner, so the
     * two names cross over.
     */
    public final androidx.appcompat.widget.AppCompatSpinner categorySpinner;
    public final androidx.appcompat.widget.AppCompatSpinner sortSpinner;
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    /**
     * yearSpinner is brand, and noteInput above is model.
     */
    public final androidx.appcompat.widget.AppCompatSpinner yearSpinner;
    public final android.widget.ImageView closeIcon;
    /**
     * searchInput is editTxt.
     */
    public final android.widget.EditText searchInput;
    public final android.widget.ImageView addIcon;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Twenty-seven view arguments arrive in a fixed order. A subclass that swaps two of one type,
     * such as the AppCompatSpinner trio category, categoryBtn and brand, still compiles but binds
     * the wrong view.
     */
    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rey.material.widget.Button actionButton
        , android.widget.TextView title
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.ImageView back
        , android.widget.ImageView edit
        , androidx.appcompat.widget.AppCompatSpinner category
        , android.widget.ImageView addtab
        , androidx.appcompat.widget.AppCompatSpinner categoryBtn
        , android.widget.TextView delete
        , androidx.constraintlayout.widget.Guideline g10
        , androidx.constraintlayout.widget.Guideline g20
        , androidx.constraintlayout.widget.Guideline g30
        , androidx.constraintlayout.widget.Guideline g40
        , androidx.constraintlayout.widget.Guideline g50
        , com.google.android.material.tabs.TabLayout tabs
        , android.widget.EditText editTxt
        , android.widget.ImageView addImg
        , android.widget.ImageView addVideo
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , androidx.viewpager.widget.ViewPager pager
        , androidx.appcompat.widget.AppCompatSpinner brand
        , androidx.constraintlayout.widget.Guideline g202
        , androidx.constraintlayout.widget.Guideline g302
        , androidx.constraintlayout.widget.Guideline g402
        , androidx.appcompat.widget.AppCompatEditText model
        , androidx.appcompat.widget.SwitchCompat shaghool
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.title = title;
        this.appBar = appBar;
        this.back = back;
        this.edit = edit;
        this.category = category;
        this.addtab = addtab;
        this.categoryBtn = categoryBtn;
        this.tabs = tabs;
        this.editTxt = editTxt;
        this.addImg = addImg;
        this.addVideo = addVideo;
        this.pager = pager;
        this.brand = brand;
        this.model = model;
        this.shaghool = shaghool;
        // From here every alias takes a parameter already stored above; being final, each pair
        // stays on the same view.
        this.titleText = title;
        this.backIcon = back;
        this.filterIcon = addtab;
        this.menuIcon = edit;
        this.noteInput = model;
        this.categorySpinner = categoryBtn;
        this.sortSpinner = category;
        this.enableSwitch = shaghool;
        this.yearSpinner = brand;
        this.closeIcon = addImg;
        this.searchInput = editTxt;
        this.addIcon = addVideo;
        this.viewPager = pager;
        this.tabLayout = tabs;
    }

}
