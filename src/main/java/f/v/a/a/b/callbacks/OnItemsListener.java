package f.v.a.a.b.callbacks;

import java.util.ArrayList;

import app.bill.sdk.core.data.model.ResultItem;

/**
 * Reports loaded items for an order and a separate order index.
 */
public interface OnItemsListener
{
    void onItemsLoaded(String params, String orderId, int index, ArrayList<ResultItem> items, boolean dnu, int cookie);
    void onItemCount(int orderIndex);
}
