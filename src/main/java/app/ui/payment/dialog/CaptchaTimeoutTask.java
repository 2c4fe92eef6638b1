package app.ui.payment.dialog;

import android.app.Activity;
import android.view.View;

import f.c.c.d_2;
import f.c.c.j_2;
import app.bill.request.AppVersionJsonRequest;
import app.bill.request.ErrorNotifier;
import app.bill.request.NetworkManager;
import app.bill.request.ResultListener;
import app.bill.request.callbacks.RequestCallback;
import f.v.a.a.b.crypto.CardPaymentInfo;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptchaTimeoutTask extends TimerTask {

  public final CaptchaDialog dialog;

  public CaptchaTimeoutTask(CaptchaDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    ((Activity) dialog.context).runOnUiThread(new OtpRequestRunnable(this));
  }

  private final class OtpRequestRunnable implements RequestCallback, Runnable {

    private CaptchaTimeoutTask outer;

    /**
     * Instantiates a new Otp request runnable.
     */
    OtpRequestRunnable(CaptchaTimeoutTask outer) {
      this.outer = outer;
    }

    /**
     * On request finished.
     */
    @Override public final void deliverResult(String result, int errorCode) {
      outer.dialog.dismiss();
      outer.dialog.callback.showResultDialog(result, errorCode);
    }

    @Override public final void run() {
      outer.dialog.captchaLayout.setVisibility(View.GONE);
      outer.dialog.loadingBar.setVisibility(View.VISIBLE);
      NetworkManager manager = NetworkManager.getInstance(outer
          .dialog
          .context);
      CardPaymentInfo info = outer.dialog.requestData;
      JSONObject body = new JSONObject();
      try {
        body.put("", info.primary);
        body.put("", info.secondary);
        body.put("", info.tertiary);
        if (info.extra != null) {
          NetworkManager.flowMirror = (NetworkManager.flowCounter + 37) % 128;
          body.put("", info.extra);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      j_2 request = new AppVersionJsonRequest(manager,
          NetworkManager.decodeString("", '\0', -24733061,
              "",
              "").intern(),
          body,
          new ResultListener(manager, this),
          new ErrorNotifier(manager, this));
      request.q = new d_2(35000, 0, 1.0F);
      manager.requestQueue.a(request);
      int step = NetworkManager.flowMirror + 3;
      NetworkManager.flowCounter = step % 128;
      if (step % 2 == 0) {
        return;
      }
      throw null;
    }
  }
}
