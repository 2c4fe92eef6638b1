/*
 * A Volley POST request (method 1) carrying a JSON object body. The CardManager argument is
 * ignored.
 */
package app.bill.request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public final class JsonPostRequest extends JsonObjectRequest {
    public JsonPostRequest(CardManager cardManager, String str, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(1, str, jsonObject, listener, errorListener);
    }

    /**
     * Overriding this drops the charset parameter that Volley's default JSON type includes.
     */
    @Override
    public final String getBodyContentType() {
        return "application/json";
    }
}
