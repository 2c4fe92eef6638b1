package f.v.a.a.b.callbacks;

import java.util.ArrayList;

import app.bill.sdk.core.data.model.PaymentResult;
import app.bill.sdk.core.data.model.ResultItem;

/**
 * Reports the remaining count and the result of a retried request.
 */
public interface OnRetryListener
{
    void onRetryCount(int remaining);
    void onRetryResult(PaymentResult result, String params, int clicks, ArrayList<ResultItem> items, boolean dnr, int cookie);
}
