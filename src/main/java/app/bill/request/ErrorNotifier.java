/*
 * Turns any Volley error into one ResultCallback call with a fixed message and code -1. The
 * error's details are not read.
 */
package app.bill.request;

import com.android.volley.VolleyError;

import app.bill.request.callbacks.ResultCallback;

public final class ErrorNotifier implements f.c.c.m_2.a {
    public ResultCallback callback;

    public ErrorNotifier(NetworkManager manager, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(VolleyError error) {
        callback.onResult("مشکل در برقراری ارتباط با سرور", -1);
    }
}
