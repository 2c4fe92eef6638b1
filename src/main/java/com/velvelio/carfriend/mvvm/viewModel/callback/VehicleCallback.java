/*
 * Single-method interface that delivers one VehicleModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.VehicleModel_Save;

public interface VehicleCallback {
    void onReceive(VehicleModel_Save vehicle);
}
