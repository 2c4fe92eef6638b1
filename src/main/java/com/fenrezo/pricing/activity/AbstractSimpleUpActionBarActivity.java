package com.fenrezo.pricing.activity;

import androidx.appcompat.app.ActionBar;

/**
 * A screen with a title and an up arrow that goes back.
 */
public abstract class AbstractSimpleUpActionBarActivity extends AbstractActivity {

    /** The name the screen is logged under. */
    protected abstract String getScreenName();

    protected void setupBackWithTitleRes(int titleRes) {
        setTitle(titleRes);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleRes);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
