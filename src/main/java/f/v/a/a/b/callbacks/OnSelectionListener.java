package f.v.a.a.b.callbacks;

import app.bill.sdk.core.data.model.PaymentResult;

/**
 * Reports a selection change along with its result and index.
 */
public interface OnSelectionListener
{
    void onSelectionChanged(PaymentResult result, String orderId, int index);
    void onSelectionIndex(int itemIndex);
}
