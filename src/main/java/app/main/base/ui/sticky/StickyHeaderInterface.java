package app.main.base.ui.sticky;

import android.view.View;

/**
 * A list whose rows are grouped under header rows; a sticky header view is drawn from these.
 */
public interface StickyHeaderInterface {
    /** The position of the header above the given row (the row itself when it is a header). */
    Integer findHeaderPosition(Integer itemPosition);

    Integer getHeaderLayoutRes(Integer headerPosition);

    void bindStickyHeader(View header, Integer headerPosition);

    Boolean isHeader(Integer itemPosition);
}
