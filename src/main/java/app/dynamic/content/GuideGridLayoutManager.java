/*
 * Grid layout manager with the given span count that turns on predictive item animations; it does
 * not keep the fragment argument.
 */
package app.dynamic.content;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class GuideGridLayoutManager extends GridLayoutManager {

    public GuideGridLayoutManager(DynamicFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
