package app.bill.request;

import org.json.JSONObject;

public final class JsonPostRequest2 extends f.c.c.p.g_2 {
    public JsonPostRequest2(NetworkManager manager, String url, JSONObject data, f.c.c.m_2.b listener, f.c.c.m_2.a failListener) {
        // Method 1 is POST in Volley's numbering, with data sent as the JSON body.
        super(1, url, data, listener, failListener);
    }

	@Override
	public final String c() {
		return "application/json";
	}
}
