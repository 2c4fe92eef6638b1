/*
 * Single-method interface that delivers a List of AddressModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.AddressModel_Save;

import java.util.List;

public interface AddressListCallback {
    void onReceive(List<AddressModel_Save> address);
}
