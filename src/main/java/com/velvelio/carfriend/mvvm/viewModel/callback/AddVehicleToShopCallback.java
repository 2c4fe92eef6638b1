/*
 * Declares a single method that passes an AddVehicleToShopBody and a VehicleModel_Save to the
 * implementer together in one call.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddVehicleToShopBody;

public interface AddVehicleToShopCallback {
    void onReceive(AddVehicleToShopBody detail, VehicleModel_Save vehicle);
}
