/*
 * Sends a JSON object by POST through Volley and adds an app-version header to each request it
 * makes. The reply or failure goes to the listeners given to the constructor.
 */
package app.bill.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import androidx.collection.ArrayMap;

import java.util.Map;

import org.json.JSONObject;

public final class AppVersionJsonRequest extends JsonObjectRequest {
    public AppVersionJsonRequest(NetworkManager manager, String url, JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Method code 1 is POST in Volley's Request.Method constants, so data is sent as the
        // request body.
        super(1, url, data, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new ArrayMap<>();
        params.put("appVersion", "1.7");
        return params;
    }

	@Override
	public final String getBodyContentType() {
		return "application/json";
	}
}
