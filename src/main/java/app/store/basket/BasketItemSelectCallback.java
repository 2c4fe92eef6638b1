/*
 * Forwards a basket row selection from BasketAdapter to ReceiptFragment.showReceipt, using the
 * fragment held by the observer that built the adapter and the selected basket id.
 */
package app.store.basket;

import com.velvelio.carfriend.mvvm.viewModel.callback.IntCallback;

public class BasketItemSelectCallback implements IntCallback {

    public final BasketListObserver listObserver;

    public BasketItemSelectCallback(BasketListObserver listObserver) {

        this.listObserver = listObserver;
    }

    @Override
    public void onReceive(Integer basketId) {
        ReceiptFragment.showReceipt(listObserver.receiptFragment, basketId);
    }
}
