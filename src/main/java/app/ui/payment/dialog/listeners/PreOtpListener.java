package app.ui.payment.dialog.listeners;

/**
 * Told when the pre-OTP dialog is submitted, so the captcha confirmation can follow.
 */
public interface PreOtpListener {
    void showConfirmDialog();
}
