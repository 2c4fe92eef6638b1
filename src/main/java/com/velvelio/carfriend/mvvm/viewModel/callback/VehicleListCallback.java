/*
 * Single-method interface that delivers a flat List of VehicleModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.VehicleModel_Save;

import java.util.List;

public interface VehicleListCallback {
    void onReceive(List<VehicleModel_Save> vehicleList);
}
