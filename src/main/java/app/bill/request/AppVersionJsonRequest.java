package app.bill.request;

import com.android.volley.AuthFailureError;

import d.e.a;

import java.util.Map;

import org.json.JSONObject;

public final class AppVersionJsonRequest extends f.c.c.p.g_2 {
    public AppVersionJsonRequest(NetworkManager manager, String url, JSONObject data, f.c.c.m_2.b listener, f.c.c.m_2.a errorListener) {
        super(1, url, data, listener, errorListener);
    }

    @Override
    public final Map<String, String> e() throws AuthFailureError {
        // These entries are sent as request headers on every call, not in the body.
        Map<String, String> params = new a<>();
        // The version is fixed here, so it must be changed by hand on each release.
        params.put("appVersion", "1.7");
        return params;
    }

	@Override
	public final String c() {
		return "application/json";
	}
}
