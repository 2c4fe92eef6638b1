/*
 * Vertical grid layout for the day cells that reports support for predictive item animations, so
 * RecyclerView can animate items on adapter changes.
 */
package app.calendar;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class DayGridLayoutManager extends GridLayoutManager {

    public DayGridLayoutManager(DayCalendarFragment dayCalendarFragment, Context activity, int spanCount, int orientation, boolean reverseLayout) {
        super(activity,spanCount,orientation,reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
