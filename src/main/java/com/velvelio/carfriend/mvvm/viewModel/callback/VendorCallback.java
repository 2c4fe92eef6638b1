/*
 * Single-method interface that delivers one VendorModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.VendorModel_Save;

public interface VendorCallback {
    void onReceive(VendorModel_Save vendor);
}
