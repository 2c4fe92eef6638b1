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

public final class ResultDialog extends Dialog implements View.OnClickListener {

  public String message;

  public ResultDialog(Context context, String message) {
    super(context);
    this.message = message;
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
  }

  @Override public final void onClick(View v) {
    dismiss();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.mpl_otpresult_view);
    RelativeLayout dismissBtn = findViewById(R.id.dismissBtn);
    TextView result = findViewById(R.id.resultTxt);
    result.setText(message);
    dismissBtn.setOnClickListener(this);
  }
}
