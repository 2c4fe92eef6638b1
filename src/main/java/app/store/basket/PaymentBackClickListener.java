/*
 * Makes the payment status screen's back button act like the system back key by passing the click
 * to the fragment's activity.
 */
package app.store.basket;

import android.view.View;

/**
 * Back Button Click Listener
 */
public class PaymentBackClickListener implements View.OnClickListener {
    public final PaymentStatusFragment fragment;

    public PaymentBackClickListener(PaymentStatusFragment paymentStatusFragment) {
        fragment = paymentStatusFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
