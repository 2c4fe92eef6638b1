/*
 * Receives the server's reply to the basket deletion requested by PaymentStatusFragment. It only
 * casts the value and builds a local string, and leaves the screen untouched.
 */
package app.store.basket;

import androidx.lifecycle.Observer;

import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;

/**
 * Delete Basket Observer
 */
public class DeleteBasketObserver implements Observer {
    public DeleteBasketObserver(PaymentStatusFragment paymentStatusFragment) {
    }

    @Override
    public void onChanged(Object o) {
        StoreBasketResponseObject response = (StoreBasketResponseObject) o;
        String str = "dsaa=" + response;
    }
}
