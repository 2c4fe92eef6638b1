/*
 * Turns any Volley failure into a failed transfer result. Whatever the error type, the callback
 * receives a CardListResult with null data, message and details, status -1 and a code of -1.
 */
package app.bill.request;

import app.bill.data.model.CardListResult;
import f.v.a.a.b.callbacks.TransferCallback;
import app.ui.payment.PaymentActivity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class CardErrorHandler implements Response.ErrorListener {

    public TransferCallback callback;

    /**
     * The CardManager argument is not stored. Only the callback is kept, and it must be a
     * PaymentActivity because onErrorResponse casts it to one.
     */
    public CardErrorHandler(CardManager cardManager, TransferCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (!(volleyError instanceof TimeoutError) && !(volleyError instanceof NoConnectionError) && !(volleyError instanceof ServerError)) {
            boolean isNetworkError = volleyError instanceof NetworkError;
        }
        CardListResult result = new CardListResult();
        result.data = null;
        result.message = null;
        result.details = null;
        result.status = -1;
        ((PaymentActivity) this.callback).onTransferResult(result, -1);
    }
}
