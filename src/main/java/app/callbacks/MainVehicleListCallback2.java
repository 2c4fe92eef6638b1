/*
 * Handles the vehicle list received for the main screen. When the list has entries, it expands the
 * main binding and asks the kilometer database for readings that need syncing. Each reading is
 * copied onto the vehicle with the same uuid and sent to the server as a vehicle edit. On a
 * success reply, the local reading is marked as updated. After the edits are queued, it stores the
 * list on the activity, rebuilds the vehicle pager and passes the list to the vehicle list
 * fragment if that fragment is attached. The settings refresh and vehicle migration run whether or
 * not the list was empty.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.activity.VehicleResponseObserver;
import com.velvelio.carfriend.database.KilometerDatabaseHandler;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.KilometerListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleListCallback;

import app.prefs.PrefsHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainVehicleListCallback2 implements VehicleListCallback {

    public final VehicleResponseObserver activityRef;
    public final VehicleResponseObject responseObject;

    public MainVehicleListCallback2(VehicleResponseObserver activity, VehicleResponseObject responseObject) {
        activityRef = activity;
        this.responseObject = responseObject;

    }

    @Override
    public void onReceive(List<VehicleModel_Save> data) {
        try {
            // A null or empty list skips the kilometer sync and the vehicle UI update entirely.
            if (data != null && data.size() > 0) {
                activityRef.activity.binding.setExpanded(true);
                new KilometerDatabaseHandler.checkUpdateKmNeeded(new KilometerListCallback() {
                    @Override
                    public void onReceive(List<KilometerModel_Save> list) {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < data.size(); j++) {
                                    // Uuids are compared ignoring case. The first matching vehicle
                                    // takes the reading and the search stops. A reading with no
                                    // match is still sent to the server.
                                    if (data.get(j).getUuid().equalsIgnoreCase(list.get(i).getVehicleUUID())) {
                                        data.get(j).setKilometer(String.valueOf(list.get(i).getKilometer()));
                                        break;
                                    }
                                }
                                // The loop variable changes on every pass, so it is copied into a
                                // local that the response callback can capture and use to find the
                                // same reading later.
                                int index = i;
                                VehicleModel_Save updateVehicleModel = new VehicleModel_Save();
                                // Only the kilometer is filled in on the edit body.
                                updateVehicleModel.setKilometer(String.valueOf(list.get(i).getKilometer()));
                                Call<VehicleResponseObject> vr = new AppModule(activityRef.activity.getApplication()).providesApi().editVehicle(list.get(i).getVehicleID(),
                                        updateVehicleModel, PrefsHelper.getToken(), "2");
                                vr.enqueue(new Callback<VehicleResponseObject>() {
                                    @Override
                                    public void onResponse(Call<VehicleResponseObject> call, Response<VehicleResponseObject> response) {
                                        // Only a successful response whose status equals "success"
                                        // marks the reading. Any other reply, or a failure, leaves
                                        // it unmarked for a later check.
                                        if (response.isSuccessful() && response.body() != null
                                                && response.body().getStatus() != null && response.body().getStatus().equals("success")) {

                                            // mark the local kilometer record as synced
                                            KilometerModel_Save fillInfo = new KilometerModel_Save();
                                            fillInfo.setId(list.get(index).getId());
                                            fillInfo.setUpdated(true);
                                            new KilometerDatabaseHandler.addKilometer(fillInfo).execute();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<VehicleResponseObject> call, Throwable t) {

                                    }
                                });

                            }
                        }

                        // This runs after the loop has only queued the edits, so the pager is
                        // built without waiting for any server reply.
                        activityRef.activity.vehicles = data;

                        activityRef.activity.setupVehiclePager();
                        MainActivity.handleSelectBottomTabIntent(activityRef.activity);

                        if (activityRef.activity.vehicleListFragment != null && activityRef.activity.vehicleListFragment.isAdded())
                            activityRef.activity.vehicleListFragment.setVehicleList(activityRef.activity.vehicles);

                    }

                }).execute();

            }


            // These run once the kilometer check has been started, not from inside its callback.
            PrefsHelper.refreshSettings();
            MainActivity.migrateVehicles(activityRef.activity, responseObject.data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
