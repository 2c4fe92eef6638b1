/*
 * Defines the request that submitPayment queues. It is built with method 1, the URL, the JSON body
 * and both listeners, keeps the PaymentInfo, and sends its token as a header.
 */
package app.bill.request;

import app.bill.core.model.PaymentInfo;

import com.android.volley.AuthFailureError;

import d.e.a;

import java.util.Map;

import org.json.JSONObject;

public final class PaymentRequest extends f.c.c.p.g_2 {
    public PaymentInfo paymentInfo;

    public PaymentRequest(BillApi billApi, String url, JSONObject body, f.c.c.m_2.b listener, f.c.c.m_2.a errorListener, PaymentInfo paymentInfo) {
        super(1, url, body, listener, errorListener);
        this.paymentInfo = paymentInfo;
    }

    /**
     * Builds new headers per call. paymentInfo must be non-null here, because its token is read.
     */
    @Override
    public final Map<String, String> e() throws AuthFailureError {
        a<String, String> headers = new a<>();
        headers.put("appVersion", "1.7");
        headers.put("Token", this.paymentInfo.token);
        return headers;
    }

    @Override
    public final String c() {
        return "application/json";
    }
}
