package f.v.a.a.b.callbacks;

import app.bill.sdk.core.data.model.PaymentResult;

/**
 * Reports a value change with a nullable Integer price, and a selection.
 */
public interface OnValueListener
{
    void onValueChanged(int index, Integer price);
    void onValueSelected(PaymentResult result, int index);
}
