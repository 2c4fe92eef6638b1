/*
 * Holds a view pager and a row of four icons with the separators between them. Each icon and
 * separator is also reachable under a position-style alias. The constructor fills the layout-named
 * fields first, then points the aliases at the same objects, so the two names of a view never
 * refer to different views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconAdd;
    @NonNull
    public final android.view.View separatorAdd;
    @NonNull
    public final android.widget.ImageView iconDelete;
    @NonNull
    public final android.view.View separatorDelete;
    @NonNull
    public final android.widget.ImageView iconEdit;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final android.view.View separatorGroup;
    @NonNull
    public final android.widget.ImageView iconGroup;

    // The same views under the names CarPriceFragment reads: the front and back views both open
    // the front page (0), the left view the body-left page (1), the right view the right page (2).
    public final android.widget.ImageView centerIcon;
    /**
     * leftIcon is iconAdd and leftDivider is separatorAdd.
     */
    public final android.widget.ImageView leftIcon;
    public final android.view.View leftDivider;
    /**
     * rightIcon is iconEdit; centerDivider is separatorDelete, while centerIcon above is
     * iconDelete.
     */
    public final android.widget.ImageView rightIcon;
    public final android.view.View centerDivider;
    /**
     * bottomIcon and bottomDivider are iconGroup and separatorGroup.
     */
    public final android.widget.ImageView bottomIcon;
    public final android.view.View bottomDivider;

    /**
     * The three separators share the View type and the four icons share ImageView, so swapping two
     * of them here still compiles but binds the wrong view.
     */
    public PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconAdd
        , android.view.View separatorAdd
        , android.widget.ImageView iconDelete
        , android.widget.LinearLayout deleteGroup
        , android.view.View separatorDelete
        , android.widget.ImageView iconEdit
        , android.widget.LinearLayout tabBar
        , androidx.viewpager.widget.ViewPager pager
        , android.view.View separatorGroup
        , android.widget.ImageView iconGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconAdd = iconAdd;
        this.separatorAdd = separatorAdd;
        this.iconDelete = iconDelete;
        this.separatorDelete = separatorDelete;
        this.iconEdit = iconEdit;
        // pager has no alias.
        this.pager = pager;
        this.separatorGroup = separatorGroup;
        this.iconGroup = iconGroup;
        this.centerIcon = iconDelete;
        this.leftIcon = iconAdd;
        this.leftDivider = separatorAdd;
        this.rightIcon = iconEdit;
        this.centerDivider = separatorDelete;
        this.bottomIcon = iconGroup;
        this.bottomDivider = separatorGroup;
    }

}
