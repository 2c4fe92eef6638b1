/*
 * Back button handler for ReceiptFragment: a click calls the host activity's onBackPressed, so the
 * button acts like the system back key.
 */
package app.store.basket;

import android.view.View;

public class BackPressClickListener implements View.OnClickListener {

    public final ReceiptFragment receiptFragment;

    public BackPressClickListener(ReceiptFragment receiptFragment) {
        this.receiptFragment = receiptFragment;
    }

    @Override
    public void onClick(View view) {
        receiptFragment.activity.onBackPressed();
    }
}
