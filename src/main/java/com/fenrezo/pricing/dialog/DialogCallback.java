package com.fenrezo.pricing.dialog;

/**
 * What a message dialog reports: confirmed (with the dialog's extra text, if any) or cancelled.
 */
public interface DialogCallback {
    void onConfirm(String extra);

    void onCancel();
}
