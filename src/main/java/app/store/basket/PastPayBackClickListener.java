/*
 * Sends a click on PastPayFragment's back button to the activity's onBackPressed, so the button
 * acts like the system back key.
 */
package app.store.basket;

import android.view.View;

public class PastPayBackClickListener implements View.OnClickListener {
    public final PastPayFragment fragment;

    public PastPayBackClickListener(PastPayFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
