package app.ui.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.telnono.lib.mpl.R;

public final class OtpInfoDialog extends Dialog implements View.OnClickListener {

  public OtpInfoDialog(Context context) {
    super(context);
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
  }

  @Override public final void onClick(View v) {
    dismiss();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.mpl_otpinfo_view);
    RelativeLayout dismissBtn = findViewById(R.id.dismissBtn);
    dismissBtn.setOnClickListener(this);
  }
}
