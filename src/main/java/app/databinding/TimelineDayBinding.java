/*
 * Abstract binding for the row_timeline_day layout that holds five views as final fields set once
 * by the constructor: the root frame, three icons and the day label. The static inflate creates
 * the binding for that layout with the default binding component through inflateInternal and casts
 * it to this type. When attachToRoot is true, the inflated row is added to root.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;


public abstract class TimelineDayBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final ImageView actionIcon;
    public final ImageView statusIcon;
    public final TextView dayText;
    public final ImageView alarmIcon;

    public TimelineDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootFrame, ImageView actionIcon, ImageView statusIcon, TextView dayText
        , ImageView alarmIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.actionIcon = actionIcon;
        this.statusIcon = statusIcon;
        this.dayText = dayText;
        this.alarmIcon = alarmIcon;
    }

    public static TimelineDayBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (TimelineDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_timeline_day, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
