package app.ui.payment;

import android.view.View;

import f.v.a.a.b.callbacks.OnCodeListener;

public final class RetryClickListener implements View.OnClickListener {

    public PaymentActivity owner;

    public RetryClickListener(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ((OnCodeListener) owner.context).onCodeEntered(null, null, 201);
    }
}
