package com.fenrezo.pricing.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.util.ActionCallback;

/**
 * A connection problem: retry, or cancel (also by backing out).
 */
public class NetworkErrorDialog {
    private final AlertDialog dialog;

    public NetworkErrorDialog(Context context, String message, final ActionCallback callback) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onRetry();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        callback.onCancel();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
