package app.ui.payment.dialog.listeners;

/**
 * Receives the message and error code (0 is success) of a confirmed captcha request.
 */
public interface ConfirmListener {
    void showResultDialog(String message, int errorCode);
}
