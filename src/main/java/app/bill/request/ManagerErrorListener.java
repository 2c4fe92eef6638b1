/*
 * Passes a Volley request failure to the NetworkManager as value -1 with the failed flag set, so
 * notifyListeners calls no listener's onCountChanged.
 */
package app.bill.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ManagerErrorListener implements Response.ErrorListener {
    public NetworkManager manager;

    public ManagerErrorListener(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        manager.notifyListeners(-1, true);
    }
}
