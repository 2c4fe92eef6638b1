/*
 * Handles the vehicle list response for MainActivity. ToastUtils.handleResponse checks the status
 * and message fields and may show a message, using the activity's errorCallback. Only a valid
 * response is saved: the returned data goes to the database together with the activity's vehicle
 * list, and MainVehicleListCallback2 receives this observer and the response.
 */
package com.velvelio.carfriend.activity;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;


import app.callbacks.MainVehicleListCallback2;
import app.util2.ToastUtils;

/**
 * Implements the raw Observer type, so onChanged receives Object and must cast it.
 */
public class VehicleResponseObserver implements Observer {
  public final MainActivity activity;

  public VehicleResponseObserver(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onChanged(Object o) {
    // Any value that is not a VehicleResponseObject throws ClassCastException here; a null value
    // is ignored.
    VehicleResponseObject vehicleResponseObject = (VehicleResponseObject) o;
    if (vehicleResponseObject != null) {
      boolean isValid = ToastUtils.handleResponse(vehicleResponseObject.status,
              vehicleResponseObject.msg,
              vehicleResponseObject.showMsg,
              vehicleResponseObject.showMsgType,
              activity, activity.errorCallback);

      if (isValid) {
        // The save runs as a separate task, and the callback gets the original response along with
        // this observer.
        VehicleDatabaseHandler.addVehiclesList task = new VehicleDatabaseHandler.addVehiclesList(vehicleResponseObject.data,
                activity.vehicles, new MainVehicleListCallback2(this, vehicleResponseObject));
        task.execute();

      }
    }
  }


}
