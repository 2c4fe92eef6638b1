package f.v.a.a.b.callbacks;

import app.bill.sdk.core.data.model.PaymentResult;

/**
 * Reports the selected target with its result and an index.
 */
public interface OnTargetListener
{
    void onTargetSelected(PaymentResult result, String orderId, int index);
    void onTargetIndex(int cookie);
}
