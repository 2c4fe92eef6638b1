package com.telnono.lib.mpl.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the card-payment SDK's payment screen (a billing service, not rebuilt here). Started
 * for a result with the extras "Type" ("1" a sale, "2" a bill) and "Token", it makes no payment:
 * it returns at once the SDK's answer for a payment the user did not make (cancelled), under the
 * caller's request code. Only a test's own call to {@link #answerPaidOnceForTest()} makes the
 * next start answer paid.
 */
public class PaymentInitiator extends Activity {

    /** errorType of a payment the user cancelled. */
    public static final int ERROR_CANCELED = 201;

    private static boolean paidOnce;

    /** For tests only: the next payment started answers paid (status 0). */
    public static void answerPaidOnceForTest() {
        paidOnce = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // result codes as the callers read them: a sale answers 1 (done, with status) or 2 (error),
        // a bill 3 (done, with status) or 4 (error)
        boolean sale = "1".equals(getIntent().getStringExtra("Type"));
        Intent result = new Intent();
        if (paidOnce) {
            paidOnce = false;
            result.putExtra("status", 0);
            result.putExtra("message", "paid");
            setResult(sale ? 1 : 3, result);
        } else {
            result.putExtra("errorType", ERROR_CANCELED);
            result.putExtra("message", "canceled");
            setResult(sale ? 2 : 4, result);
        }
        finish();
    }
}
