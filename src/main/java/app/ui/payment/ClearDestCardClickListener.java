package app.ui.payment;

import android.view.View;

public final class ClearDestCardClickListener implements View.OnClickListener {

    public PaymentActivity owner;

    public ClearDestCardClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.destCardInput.setText("");
        PaymentActivity.destCardSelected = false;
    }
}
