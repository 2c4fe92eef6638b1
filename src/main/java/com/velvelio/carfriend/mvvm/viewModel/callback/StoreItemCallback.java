/*
 * Passes a single StoreItemsModel instance, not a List, to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.mvvm.network.apiModel.StoreItemsModel;

public interface StoreItemCallback {
    void onReceive(StoreItemsModel list);
}
