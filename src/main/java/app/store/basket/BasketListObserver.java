/*
 * Handles the basket list result for ReceiptFragment. It stops the loading view and lets
 * ToastUtils.checkResponse check the status. On success it fills the recycler with a new
 * BasketAdapter whose row clicks return through this observer to the fragment.
 */
package app.store.basket;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketListResponseObject;
import app.adapter.BasketAdapter;
import app.util2.ToastUtils;

public class BasketListObserver implements Observer {

    public final ReceiptFragment receiptFragment;

    public BasketListObserver(ReceiptFragment receiptFragment) {

        this.receiptFragment = receiptFragment;
    }

    @Override
    public void onChanged(Object o) {
        StoreBasketListResponseObject object = (StoreBasketListResponseObject) o;

        // Stopped before the null check, so the loading view also ends when no object arrives.
        receiptFragment.binding36.loadingView.stop();

        if (object != null) {
            if (ToastUtils.checkResponse(object.status, object.msg, object.showMsg, object.showMsgType, receiptFragment.activity, receiptFragment.errorCallback)) {
                BasketAdapter adapter = new BasketAdapter(object.data, new BasketItemSelectCallback(this));
                receiptFragment.binding36.recyclerView.setAdapter(adapter);
            }
        }
    }
}
