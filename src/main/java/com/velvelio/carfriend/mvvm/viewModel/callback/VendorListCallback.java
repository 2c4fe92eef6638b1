/*
 * Single-method interface that delivers a flat List of VendorModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.VendorModel_Save;

import java.util.List;

public interface VendorListCallback {
    void onReceive(List<VendorModel_Save> vendorList);
}
