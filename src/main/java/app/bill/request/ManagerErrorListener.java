package app.bill.request;

import com.android.volley.VolleyError;

public final class ManagerErrorListener implements f.c.c.m_2.a {
    public NetworkManager manager;

    public ManagerErrorListener(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(VolleyError error) {
        // Every volley failure reports -1 with failed set, so no listener is invoked.
        manager.notifyListeners(-1, true);
    }
}
