package app.ui.payment;

import android.os.CountDownTimer;

/**
 * Counts down two minutes for the resend button, updating the label every second.
 */
public final class ResendTimer extends CountDownTimer
{
    public PaymentActivity host;

    public ResendTimer(PaymentActivity host)
    {
        super(120000, 1000);  // two minutes, ticking every second

        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        long sec, min;

        sec = millisUntilFinished / 1000;
        min = sec / 60;
        sec = sec % 60;

        // With 75000 ms left, sec becomes 75, so min is 1 and sec is 15, giving "01 : 15". Minutes
        // never exceed 2, so one leading zero is enough.
        String txt = "0" + min + " : " + sec;

        if (sec < 10) txt = "0" + min + " : 0" + sec;

        host.views.timerText.setText(txt);
    }

    @Override
    public void onFinish()
    {
        // When the countdown ends, the label is reset and the resend button is enabled again.
        host.views.timerText.setText("رمز پویا");
        host.views.resendButton.setEnabled(true);
    }
}
