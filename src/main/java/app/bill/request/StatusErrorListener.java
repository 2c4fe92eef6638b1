/*
 * Reports a Volley failure to a status listener as an error code. The request code is always -1
 * because no RequestInfo is held.
 */
package app.bill.request;

import app.bill.request.callbacks.StatusListener;
import app.ui.payment.PaymentActivity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class StatusErrorListener implements Response.ErrorListener {
    public StatusListener marker;

    public StatusErrorListener(CardManager cardManager, StatusListener callback) {
        this.marker = callback;
    }

    /**
     * Timeout gives 2, no connection 1000, server 1001, other network 1002 and anything else -1.
     * No connection is tested before its superclass, network. The listener must be a
     * PaymentActivity.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ((PaymentActivity) this.marker).onStatus(volleyError instanceof TimeoutError ? 2 : (volleyError instanceof NoConnectionError ? 1000 : (volleyError instanceof ServerError ? 1001 : (volleyError instanceof NetworkError ? 1002 : -1))), -1);
    }
}
