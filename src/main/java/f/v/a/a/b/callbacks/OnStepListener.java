package f.v.a.a.b.callbacks;

import java.util.ArrayList;

import app.bill.sdk.core.data.model.PaymentResult;
import app.bill.sdk.core.data.model.ResultItem;

/**
 * Reports a step number and a step's result along with its items.
 */
public interface OnStepListener
{
    void onStepChanged(int step);
    void onStepResult(PaymentResult result, String params, int clicks, ArrayList<ResultItem> items, boolean dnr, int cookie);
}
