/*
 * Passes the integer "Status" from a JSON response to the listener's onResultStatus, paired with
 * the request code of the stored RequestInfo.
 */
package app.bill.request;

import app.bill.data.model.RequestInfo;
import app.bill.request.callbacks.ResultStatusListener;
import app.ui.payment.PaymentActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public final class StatusResponseListener implements Response.Listener {
    public ResultStatusListener marker;
    public RequestInfo requestInfo;

    public StatusResponseListener(CardManager cardManager, ResultStatusListener listener, RequestInfo request) {
        this.marker = listener;
        this.requestInfo = request;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        // If Status is absent or not an integer, or requestInfo is null, the listener instead gets
        // -1 for both status and request code.
        try {
            ((PaymentActivity) this.marker).onResultStatus(response.getInt("Status"), this.requestInfo.requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            ((PaymentActivity) this.marker).onResultStatus(-1, -1);
        }
    }
}
