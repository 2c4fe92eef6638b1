package f.v.a.a.b.callbacks;

import java.util.ArrayList;

import app.bill.sdk.core.data.model.PaymentResult;
import app.bill.sdk.core.data.model.ResultItem;

/**
 * Reports loaded data along with its items, plus an index.
 */
public interface OnDataListener
{
    void onDataLoaded(PaymentResult result, String params, int clicks, ArrayList<ResultItem> items, boolean dnr, int cookie);
    void onDataIndex(int index);
}
