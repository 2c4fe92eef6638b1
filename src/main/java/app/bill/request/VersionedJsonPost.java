/*
 * A POST request with a JSON body that sends an appVersion header of 1.7 and a plain
 * "application/json" content type. The CardManager argument is not stored.
 */
package app.bill.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import androidx.collection.ArrayMap;

import java.util.Map;

import org.json.JSONObject;

public final class VersionedJsonPost extends JsonObjectRequest {
    public VersionedJsonPost(CardManager cardManager, String str, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(1, str, jsonObject, listener, errorListener);
    }

    /**
     * A new map is built on each call, and appVersion 1.7 is its only entry.
     */
    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("appVersion", "1.7");
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }
}
