/*
 * Maps a Volley failure to a numeric code. It reports the code to the listener together with null
 * data and a fixed Persian message about failing to reach the server.
 */
package app.bill.request;

import app.bill.request.callbacks.RequestErrorListener;
import app.ui.payment.PaymentActivity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class ErrorStatusHandler implements Response.ErrorListener {
    public RequestErrorListener errorCallback;

    public ErrorStatusHandler(CardManager cardManager, RequestErrorListener errorListener) {
        this.errorCallback = errorListener;
    }

    /**
     * Codes are TimeoutError 2, NoConnectionError 1000, ServerError 1001, NetworkError 1002 and
     * anything else -1. NoConnectionError is checked before its superclass NetworkError. The
     * listener must be a PaymentActivity.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ((PaymentActivity) this.errorCallback).onRequestError(null, volleyError instanceof TimeoutError ? 2 : (volleyError instanceof NoConnectionError ? 1000 : (volleyError instanceof ServerError ? 1001 : (volleyError instanceof NetworkError ? 1002 : -1))), "مشکل در برقراری ارتباط با سرور");
    }
}
