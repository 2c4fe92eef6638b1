package app.ui.payment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.telnono.lib.mpl.R;

import f.v.a.a.b.crypto.CardPaymentInfo;
import app.ui.payment.dialog.CaptchaDialog;
import app.ui.payment.dialog.PreOtpDialog;
import app.ui.payment.dialog.ResultDialog;
import app.ui.payment.dialog.listeners.ConfirmListener;
import app.ui.payment.dialog.listeners.PreOtpListener;

public final class CardInputClickListener implements View.OnClickListener,
        ConfirmListener, PreOtpListener {

    public PaymentActivity owner;

    public CardInputClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        boolean isThirdStage = false;
        // a typed card number must be complete
        if (!PaymentActivity.sourceCardSelected
                && owner.sourceCardInput.getText().length() < 19) {
            Toast.makeText(owner.context, "\u0627\u0628\u062a\u062f\u0627 \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT).show();
            owner.sourceCardInput.startAnimation(AnimationUtils.loadAnimation(
                    owner.context, R.anim.wrong_field));
            return;
        }

        if (!PaymentActivity.sourceCardSelected) {
            String check = owner.sourceCardInput.getText().toString()
                    .substring(7, 8);

            // the card type digit decides the third stage
            if (check.equals("2") || check.equals("3"))
                isThirdStage = true;
        }

        // show preOtp(third stage) dialog
        Dialog dialog = new PreOtpDialog(
                owner.context,
                isThirdStage,
                this
        );
        dialog.show();
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        dialogParams.copyFrom(window.getAttributes());
        Point size = new Point();
        ((WindowManager) owner.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(size);

        dialogParams.width = size.x * 4 / 5;
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(dialogParams);
    }


    @Override
    public final void showResultDialog(String message, int error_code) {
        Dialog dialog1 = new ResultDialog(owner.context, message);
        dialog1.show();
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        Window window = dialog1.getWindow();
        dialogParams.copyFrom(window.getAttributes());
        Point size = new Point();
        ((WindowManager) owner.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(size);
        dialogParams.width = size.x * 4 / 5;
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(dialogParams);

        if (error_code == 0) {
            owner.cardDetailsPage.sendOtpButton.setEnabled(false);
            new ResendTimer(owner).start();
        }
    }

    @Override
    public final void showConfirmDialog() {
        CardPaymentInfo cardPaymentInfo = new CardPaymentInfo(
                PaymentActivity.sourceCardSelected,
                PaymentActivity.sourceCardSelected ? owner.sourceCardToken : owner.sourceCardInput
                        .getText().toString()
                        .replaceAll("-", ""),
                owner.paymentToken, owner.transferData.details
        );
        Dialog dialog2 = new CaptchaDialog(owner.context, cardPaymentInfo, this);
        dialog2.show();
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        Window window = dialog2.getWindow();
        dialogParams.copyFrom(window.getAttributes());
        Point size = new Point();
        ((WindowManager) owner.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(size);
        dialogParams.width = size.x * 4 / 5;
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(dialogParams);
    }
}
