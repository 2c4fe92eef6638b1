/*
 * Posts a JSON object through Volley with an application/json body type and Volley's default
 * headers, and hands the parsed reply or the failure to the given listeners.
 */
package app.bill.request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public final class JsonPostRequest2 extends JsonObjectRequest {
    public JsonPostRequest2(NetworkManager manager, String url, JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener failListener) {
        super(1, url, data, listener, failListener);
    }

	@Override
	public final String getBodyContentType() {
		return "application/json";
	}
}
