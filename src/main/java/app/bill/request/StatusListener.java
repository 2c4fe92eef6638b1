/*
 * Reads Status from a JSON reply and notifies the NetworkManager's listeners with the stored
 * request's id and the failed flag clear, so each listener's onCountChanged receives that id.
 */
package app.bill.request;

import app.bill.data.model.RequestInfo;

import org.json.JSONObject;

public final class StatusListener implements f.c.c.m_2.b {
    public NetworkManager manager;
    public RequestInfo request;

    public StatusListener(NetworkManager manager, RequestInfo request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void a(Object response) {
        final JSONObject json = (JSONObject) response;
        try {
            int status = json.getInt("Status");
            if ((status == 0 ? 4 : 5) != 5)
                manager.notifyListeners(request.requestId, false);
            else
                manager.notifyListeners(request.requestId, false);
        } catch (Exception e) {
            // A missing or non-integer Status is only logged, and no listener is notified.
            e.printStackTrace();
        }
    }
}
