package app.ui.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnono.lib.mpl.R;

import app.ui.payment.dialog.listeners.PreOtpListener;

public final class PreOtpDialog extends Dialog implements View.OnClickListener {

  public boolean isGiftCard;

  public PreOtpListener listener;

  public PreOtpDialog(Context context,
      boolean isGiftCard,
                      PreOtpListener listener) {
    super(context);
    this.listener = listener;
    this.isGiftCard = isGiftCard;
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
  }

  @Override public final void onClick(View v) {
    dismiss();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.mpl_preotp_view);
    RelativeLayout dismissBtn = findViewById(R.id.dismissBtn);
    RelativeLayout submitBtn = findViewById(R.id.submitBtn);
    dismissBtn.setOnClickListener(this);
    final PreOtpDialog dialog = this;
    submitBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.listener.showConfirmDialog();
        dialog.dismiss();
      }
    });
    if (isGiftCard) {
      TextView submitTxt = findViewById(R.id.submitTxt);
      TextView content = findViewById(R.id.dialog_content);
      submitTxt.setText("");
      submitBtn.getLayoutParams().width = 280;
      submitBtn.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dialog.dismiss();
        }
      });
      dismissBtn.setVisibility(View.GONE);
      content.setText(R.string.harimGiftCard);
    }
  }
}
