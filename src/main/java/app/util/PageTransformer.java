package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades the pages of the month pager in and out as they slide.
 */
public class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the shown page and -1 or 1 for a page fully off to a side.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
