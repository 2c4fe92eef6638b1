package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenrezo.pricing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of row_remind_list: a reminder card with its title, type, date, kilometer and period texts,
 * the week days, and the toggle, done, edit and delete buttons.
 */
public abstract class ReminderItemBinding extends ViewDataBinding {
    public final MaterialButton toggleButton;
    public final ImageView alarmIcon;
    public final TextView currentKmText;
    public final FrameLayout dateLayout;
    public final TextView day0;
    public final TextView day1;
    public final TextView day2;
    public final TextView day3;
    public final TextView day4;
    public final TextView day5;
    public final TextView day6;
    public final MaterialButton deleteButton;
    public final MaterialButton statusText;
    public final MaterialButton openButton;
    public final FrameLayout kilometerLayout;
    public final TextView lastDoneText;
    public final MaterialCardView reminderCard;
    public final TextView monthlyText;
    public final TextView periodText;
    public final TextView dateText;
    public final TextView startKmText;
    public final TextView periodKmText;
    public final TextView typeText;
    public final TextView timeText;
    public final TextView titleText;
    public final FrameLayout kilometerPeriodLayout;
    public final FrameLayout periodicLayout;
    /** The toggle button is also the button that the callbacks enable and disable. */
    public final MaterialButton activateButton;
    public final MaterialButton deactivateButton;
    /** The done button shows the status; the alarm icon shows the active state. */
    public final MaterialButton activeText;
    public final ImageView activeIcon;

    protected ReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton toggleButton,
            ImageView alarmIcon,
            TextView currentKmText,
            FrameLayout dateLayout,
            TextView day0,
            TextView day1,
            TextView day2,
            TextView day3,
            TextView day4,
            TextView day5,
            TextView day6,
            MaterialButton deleteButton,
            MaterialButton statusText,
            MaterialButton openButton,
            FrameLayout kilometerLayout,
            TextView lastDoneText,
            MaterialCardView reminderCard,
            TextView monthlyText,
            TextView periodText,
            TextView dateText,
            TextView startKmText,
            TextView periodKmText,
            TextView typeText,
            TextView timeText,
            TextView titleText,
            FrameLayout kilometerPeriodLayout,
            FrameLayout periodicLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleButton = toggleButton;
        this.alarmIcon = alarmIcon;
        this.currentKmText = currentKmText;
        this.dateLayout = dateLayout;
        this.day0 = day0;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.deleteButton = deleteButton;
        this.statusText = statusText;
        this.openButton = openButton;
        this.kilometerLayout = kilometerLayout;
        this.lastDoneText = lastDoneText;
        this.reminderCard = reminderCard;
        this.monthlyText = monthlyText;
        this.periodText = periodText;
        this.dateText = dateText;
        this.startKmText = startKmText;
        this.periodKmText = periodKmText;
        this.typeText = typeText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.kilometerPeriodLayout = kilometerPeriodLayout;
        this.periodicLayout = periodicLayout;
        this.activateButton = toggleButton;
        this.deactivateButton = toggleButton;
        this.activeText = statusText;
        this.activeIcon = alarmIcon;
    }

    public static ReminderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.row_remind_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
