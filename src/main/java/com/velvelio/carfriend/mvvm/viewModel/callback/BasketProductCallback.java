/*
 * Single-method interface that hands one BasketProductDetailModel to its implementer when invoked.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;

public interface BasketProductCallback {
    void onReceive(BasketProductDetailModel product);
}
