/*
 * Reads Message and Status from a JSON reply and passes them to the ResultCallback. If either is
 * missing or has the wrong type, it sends a fixed message with code -2 instead.
 */
package app.bill.request;

import app.bill.request.callbacks.ResultCallback;

import org.json.JSONObject;

public final class ResultListener implements f.c.c.m_2.b {
    public ResultCallback callback;

    public ResultListener(NetworkManager manager, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object response) {
        final JSONObject json = (JSONObject) response;
        try {
            callback.onResult(json.getString("Message"), json.getInt("Status"));
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult("خطای ناشناخته", -2);
        }
    }
}
