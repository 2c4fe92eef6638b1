/*
 * Turns a failed request's VolleyError into a numeric code and hands it to the payment screen:
 * timeout 2, no connection 1000, server error 1001, other network error 1002, anything else -1,
 * always with -1 as the second argument.
 */
package app.bill.request;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import app.ui.payment.PaymentActivity;

import f.v.a.a.b.callbacks.Marker4;

import f.c.c.m_2;

public final class ErrorCallback2 implements m_2.a {
    /**
     * Must be a PaymentActivity, because the error handler casts to it and would throw
     * ClassCastException otherwise.
     */
    public Marker4 target;

    public ErrorCallback2(CardManager cardManager, Marker4 marker4) {
        this.target = marker4;
    }

    @Override
    public final void a(VolleyError volleyError) {
        ((PaymentActivity) this.target).onRequestFailed((volleyError instanceof TimeoutError ? 2 :
                (volleyError instanceof NoConnectionError) ? 1000 :
                (volleyError instanceof ServerError) ? 1001 : (volleyError instanceof NetworkError) ? 1002 : -1), -1);
    }
}
