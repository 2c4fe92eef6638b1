/*
 * Single-method interface that hands one AddToBasketBody to its implementer when invoked.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;

public interface BasketBodyCallback {
    void onReceive(AddToBasketBody body);
}
