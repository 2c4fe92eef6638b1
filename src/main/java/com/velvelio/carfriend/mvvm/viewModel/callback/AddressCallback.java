/*
 * Single-method interface that delivers one AddressModel_Save to whoever implements it.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.AddressModel_Save;

public interface AddressCallback {
    void onReceive(AddressModel_Save address);
}
