/*
 * Forwards the integer "Status" of a JSON response to the listener's onStatus, together with the
 * request code of the RequestInfo it was built with.
 */
package app.bill.request;

import app.bill.data.model.RequestInfo;
import app.bill.request.callbacks.StatusListener;
import app.ui.payment.PaymentActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public final class StatusCallbackListener implements Response.Listener {
    public StatusListener marker;
    public RequestInfo requestInfo;

    public StatusCallbackListener(CardManager cardManager, StatusListener callback, RequestInfo requestInfo) {
        this.marker = callback;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        // Any failure here, such as a missing or non-integer Status or a null RequestInfo, is
        // reported as status -1 with request code -1.
        try {
            ((PaymentActivity) this.marker).onStatus(response.getInt("Status"), this.requestInfo.requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            ((PaymentActivity) this.marker).onStatus(-1, -1);
        }
    }
}
