package app.ui.payment;

import android.view.View;

public final class ClearCardClickListener implements View.OnClickListener {

    public PaymentActivity owner;

    public ClearCardClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.sourceCardInput.setText("");
        PaymentActivity.sourceCardSelected = false;
        owner.expMonth = "";
        owner.expYear = "";
    }
}
