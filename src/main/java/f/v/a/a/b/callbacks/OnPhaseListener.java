package f.v.a.a.b.callbacks;

import app.bill.sdk.core.data.model.PaymentResult;

/**
 * Reports a phase index and a phase result.
 */
public interface OnPhaseListener
{
    void onPhaseChanged(int itemIndex);
    void onPhaseResult(PaymentResult result, String params, int index);
}
