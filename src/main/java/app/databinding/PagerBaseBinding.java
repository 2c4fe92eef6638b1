/*
 * Exposes the pager as a final field. The constructor takes the page indicator before the pager,
 * so subclasses must pass them in that order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;
import com.velvelio.carfriend.utils.CustomViewPager;

public abstract class PagerBaseBinding extends ViewDataBinding {
    public final CustomViewPager pager;

    public PagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView indicator,
        CustomViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }
}
