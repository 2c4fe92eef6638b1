/*
 * Abstract binding base for a schedule screen. Its fields expose back, help and switch controls,
 * month and day labels with left and right arrows, a ViewPager, two progress loaders, two
 * empty-state texts and two lists: a work RecyclerView and a timeline KmRecyclerView. Every field
 * is final and set once in the constructor. ScheduleBinding supplies the views from its
 * mapBindings array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScheduleBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView backBtn;

    public final android.widget.TextView dayTitle;

    public final android.widget.TextView emptyText;

    public final android.widget.TextView emptyTimelineText;

    public final android.widget.ImageView leftArrow;

    /**
     * One of two ProgressView fields. ScheduleBinding fills this one from slot 16 and
     * timelineLoader from slot 21.
     */
    public final com.rey.material.widget.ProgressView loader;

    public final android.widget.TextView monthText;

    public final androidx.viewpager.widget.ViewPager pager;

    public final android.widget.ImageView rightArrow;

    public final com.rey.material.widget.Button switchBtn;

    public final android.widget.ImageView switchLogo;

    public final android.widget.ImageView timelineHelpBtn;

    public final com.rey.material.widget.ProgressView timelineLoader;

    public final com.velvelio.carfriend.utils.sticky.KmRecyclerView timelineRecycler;

    public final androidx.recyclerview.widget.RecyclerView workRecycler;

    /**
     * Parameters follow alphabetical name order rather than slot order, which is why
     * ScheduleBinding's casts jump between slots (appbar is slot 14, backBtn slot 4). Several
     * parameters share the ImageView or TextView type, so a swap compiles but binds the wrong
     * view.
     */
    public ScheduleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.ImageView backBtn, android.widget.ImageView dayArrow, android.widget.LinearLayout dayLinear, android.widget.TextView dayTitle, android.widget.ImageView deleteBtn, android.widget.TextView emptyText, android.widget.TextView emptyTimelineText, android.widget.ImageView leftArrow, com.rey.material.widget.ProgressView loader, android.widget.FrameLayout monthFrame, android.widget.TextView monthText, androidx.viewpager.widget.ViewPager pager, android.widget.ImageView rightArrow, com.rey.material.widget.Button switchBtn, android.widget.ImageView switchLogo, android.widget.ImageView timelineHelpBtn, com.rey.material.widget.ProgressView timelineLoader, com.velvelio.carfriend.utils.sticky.KmRecyclerView timelineRecycler, androidx.cardview.widget.CardView toolbar, android.widget.LinearLayout weeklyLinear, androidx.recyclerview.widget.RecyclerView workRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.dayTitle = dayTitle;
        this.emptyText = emptyText;
        this.emptyTimelineText = emptyTimelineText;
        this.leftArrow = leftArrow;
        this.loader = loader;
        this.monthText = monthText;
        this.pager = pager;
        this.rightArrow = rightArrow;
        this.switchBtn = switchBtn;
        this.switchLogo = switchLogo;
        this.timelineHelpBtn = timelineHelpBtn;
        this.timelineLoader = timelineLoader;
        this.timelineRecycler = timelineRecycler;
        this.workRecycler = workRecycler;
    }
}
