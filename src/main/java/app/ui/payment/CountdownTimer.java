package app.ui.payment;

import android.os.CountDownTimer;

public final class CountdownTimer extends CountDownTimer {

  public ReminderFragBinding owner;

  public CountdownTimer(ReminderFragBinding owner) {
    super(2*60*1000, 1000);
    this.owner=owner;
  }

  @Override public final void onTick(final long millisUntilFinished) {
    long seconds = millisUntilFinished / 1000;
    final long minutes = seconds / 60;
    seconds = seconds % 60;
    String time = "0"+minutes+" : "+seconds;
    if (seconds < 10) {
      time = "0"+minutes+" : 0"+seconds;
    }
    owner.views.timerText.setText(
        time);
  }

  @Override public final void onFinish() {
    owner.views.timerText.setText("رمز پویا");
    owner.views.otpButton.setEnabled(true);
  }
}
