/*
 * Passes a click on the store screen's back button to the activity's back handling, so it behaves
 * like the system back key.
 */
package app.store.basket;

import android.view.View;

/**
 * Back Button Click Listener
 */
public class StoreBackClickListener implements View.OnClickListener {
    public final StoreFragment storeFragment;

    public StoreBackClickListener(StoreFragment f) {
        storeFragment = f;
    }

    @Override
    public void onClick(View v) {
        storeFragment.activity.onBackPressed();
    }
}
