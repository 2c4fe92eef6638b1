package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.rd.PageIndicatorView;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

/**
 * Base binding of guide_frag: the guide pager with its indicator, the navigation and closing buttons and the agree row.
 */
public abstract class GuideFragmentBinding extends ViewDataBinding {
    public final CheckBox agreeCheckBox;
    public final FrameLayout agreeRow;
    public final FrameLayout rootFrame;
    public final PageIndicatorView indicator;
    public final Button navButton;
    public final ViewPager pager;
    public final Button closeButton;
    public final TextView titleText;
    /** The layout has one closing button, which also finishes the guide. */
    public final Button finishButton;

    protected GuideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox agreeCheckBox,
            FrameLayout agreeRow,
            FrameLayout rootFrame,
            PageIndicatorView indicator,
            Button navButton,
            ViewPager pager,
            Button closeButton,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.agreeRow = agreeRow;
        this.rootFrame = rootFrame;
        this.indicator = indicator;
        this.navButton = navButton;
        this.pager = pager;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.finishButton = closeButton;
    }
}
