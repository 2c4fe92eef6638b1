package app.ui.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telnono.lib.mpl.R;

import f.v.a.a.b.crypto.CardPaymentInfo;
import app.ui.payment.dialog.listeners.ConfirmListener;

import java.util.Random;
import java.util.Timer;

public final class CaptchaDialog extends Dialog implements View.OnClickListener {

  public int correctImage;

  public int correctSlot;

  public int wrongImage;

  public ImageView[] captchaImages;

  public int[] captchaDrawables;

  public RelativeLayout animationLayout;

  public RelativeLayout successLayout;

  public ProgressBar loadingBar;

  public Context context;

  public RelativeLayout failLayout;

  public LinearLayout captchaLayout;

  public ImageView refreshButton;

  public ConfirmListener callback;

  public CardPaymentInfo requestData;

  public CaptchaDialog(Context context,
                       CardPaymentInfo requestData,
                       ConfirmListener callback) {
    super(context);
    this.context = context;
    this.requestData = requestData;
    this.callback = callback;
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
  }

  public static void showSuccess(CaptchaDialog dialo) {
    dialo
        .successLayout
        .setVisibility(View.VISIBLE);
    Timer timer = new Timer();
    timer.schedule(new CaptchaTimeoutTask(dialo),
        500);
  }

  public final void shuffleCaptcha() {
    Random random = new Random();
    correctImage = random.nextInt(10);
    correctSlot = random.nextInt(5);
    do {
      wrongImage = random.nextInt(10);
    } while (wrongImage == correctImage);
    for (int i = 0; i < 5; i++) {
      if (i != correctSlot) {
        captchaImages[i].setImageResource(captchaDrawables[wrongImage]);
      } else {
        captchaImages[i].setImageResource(captchaDrawables[correctImage]);
      }
    }
  }

  @Override public final void onClick(View v) {
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.mpl_captcha_view);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    successLayout = findViewById(R.id.successCaptcha);
    failLayout = findViewById(R.id.failCaptcha);
    refreshButton = findViewById(R.id.refreshCaptcha);
    animationLayout = findViewById(R.id.layoutForAnimation);
    loadingBar = findViewById(R.id.loading);
    captchaLayout = findViewById(R.id.captcha);
    captchaImages = new ImageView[]{
        findViewById(R.id.c1),
        findViewById(R.id.c2),
        findViewById(R.id.c3),
        findViewById(R.id.c4),
        findViewById(R.id.c5)};
    captchaDrawables = new int[]{
        R.drawable.mplc1,
        R.drawable.mplc2,
        R.drawable.mplc3,
        R.drawable.mplc4,
        R.drawable.mplc5,
        R.drawable.mplc6,
        R.drawable.mplc7,
        R.drawable.mplc8,
        R.drawable.mplc9,
        R.drawable.mplc10,
    };
    shuffleCaptcha();
    successLayout.setOnClickListener(this);
    failLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

      }
    });
    final CaptchaDialog captchaDialog = this;
    captchaImages[0].setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (captchaDialog.correctSlot == 0) {
          showSuccess(captchaDialog);
        } else {
          showFailure(captchaDialog);
        }
      }
    });
    captchaImages[1].setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (captchaDialog.correctSlot == 1) {
          showSuccess(captchaDialog);
        } else {
          showFailure(captchaDialog);
        }
      }
    });
    captchaImages[2].setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (captchaDialog.correctSlot == 2) {
          showSuccess(captchaDialog);
        } else {
          showFailure(captchaDialog);
        }
      }
    });
    captchaImages[3].setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (captchaDialog.correctSlot == 3) {
          showSuccess(captchaDialog);
        } else {
          showFailure(captchaDialog);
        }
      }
    });
    captchaImages[4].setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (captchaDialog.correctSlot == 4) {
          showSuccess(captchaDialog);
        } else {
          showFailure(captchaDialog);
        }
      }
    });
    refreshButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        captchaDialog.shuffleCaptcha();
        captchaDialog
            .failLayout
            .setVisibility(View.GONE);
        captchaDialog
            .successLayout
            .setVisibility(View.GONE);
        captchaDialog
            .refreshButton
            .setVisibility(View.GONE);
      }
    });
  }

  public static void showFailure(CaptchaDialog dialo) {
    dialo
        .failLayout
        .setVisibility(View.VISIBLE);
    dialo
        .refreshButton
        .setVisibility(View.VISIBLE);
    Animation error =
        AnimationUtils.loadAnimation(dialo.context, R.anim.wrong_field);
    dialo.animationLayout.startAnimation(error);
  }
}
