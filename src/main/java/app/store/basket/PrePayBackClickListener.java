/*
 * Sends a click on the checkout screen's back icon to the hosting activity's back handling, the
 * same as pressing the system back key.
 */
package app.store.basket;

import android.view.View;

/**
 * Back Button Click Listener
 */
public class PrePayBackClickListener implements View.OnClickListener {
    public final PrePayFragment fragment;

    public PrePayBackClickListener(PrePayFragment prePayFragment) {
        fragment = prePayFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
