package app.ui.payment;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.telnono.lib.mpl.R;

public final class InquiryClickListener implements View.OnClickListener, Runnable {

    public PaymentActivity owner;

    public InquiryClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (PaymentActivity.destCardSelected) {
            owner.destCardInput.setText("");
            PaymentActivity.destCardSelected = false;
        }
        owner.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        owner.inquiryButton.setText(R.string.inq_btn);
        owner.actionPanel.setVisibility(View.VISIBLE);

        // show card's list
        new Handler().postDelayed(this, 100);
    }

    @Override
    public final void run() {
        owner.destCardInput.showDropDown();
    }
}
