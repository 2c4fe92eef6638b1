/*
 * Lets the user enter a vehicle's odometer reading, nudge it up or down in steps of 5000, and
 * submit it to the server through the editVehicle API. The vehicle is loaded asynchronously from
 * the local database using the "id" extra, and the OK button only does anything once that lookup
 * has filled the vehicle field. When the server reports success, the local vehicle row is updated,
 * MainActivity is told through a "km_update" broadcast, and a kilometer history entry is stored
 * with updated set to true. Any other response, or a network failure, stores the entry with
 * updated set to false. Either way, kilometer reminders are then checked against the previous
 * stored reading, and the static helpers build the history entry and the reminder alarm broadcast.
 */
package com.velvelio.carfriend.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.database.KilometerDatabaseHandler;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

import app.callbacks.KilometerReminderCallback;
import app.util2.ToastUtils;
import app.prefs.PrefsHelper;

import app.util.AppUtils;

import app.util.StringUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are filled by bindViews and the vehicle lookup in onCreate, then read by the listeners
 * and the static helpers.
 */
public class KMActivity extends AppCompatActivity {
    public TextInputLayout kilometerLayout;
    public TextInputEditText kilometerEditText;
    public Button okButton, dismissButton;
    public String initialKilometer;
    public ProgressView progressView;
    public TextView titleView;
    /**
     * Stays null until the UUID lookup returns a vehicle, and its kilometer remains the value
     * stored before this screen saved anything.
     */
    public VehicleModel_Save vehicle;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity passes
        // through its interceptors.
        Context newContext = ViewPumpContextWrapper.wrap(newBase);
        super.attachBaseContext(newContext);
    }

    /**
     * Must run before setListeners, because the listeners use the views found here.
     */
    public final void bindViews() {
        kilometerLayout = findViewById(R.id.kilometerLayout);
        kilometerEditText = findViewById(R.id.kilometerET);
        okButton = findViewById(R.id.okBtn);
        progressView = findViewById(R.id.loader);
        dismissButton = findViewById(R.id.dismissBtn);
        titleView = findViewById(R.id.title);
        // The "km" extra only pre-fills the field, and the vehicle lookup in onCreate overwrites
        // it when the stored kilometer is not empty.
        initialKilometer = getIntent().getStringExtra("km");

        if (initialKilometer != null && !initialKilometer.isEmpty()) {
            kilometerEditText.setText(initialKilometer);
        }
    }

    public final void setListeners() {
        kilometerLayout.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(kilometerEditText)) {
                    Integer i = Integer.valueOf(kilometerEditText.getText().toString());
                    // Subtracts only when the result stays at zero or above, so 4999 is left
                    // unchanged while 7000 becomes 2000.
                    if (i >= 5000) {
                        kilometerEditText.setText(String.valueOf(i - 5000));
                    }
                }

            }
        });
        kilometerLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(kilometerEditText)) {
                    // An empty field counts as 0, and for example 7000 becomes 12000.
                    Integer i = Integer.valueOf(kilometerEditText.getText().toString().isEmpty() ? "0" : kilometerEditText.getText().toString());
                    kilometerEditText.setText(String.valueOf(i + 5000));
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressView.start();
                // Non-digit characters are normalized before parsing. An empty or unparsable field
                // stops the loader and leaves the screen open.
                final long kilometer;
                try {
                    kilometer = Long.valueOf(AppUtils.toStringOrEmpty(kilometerEditText.getText()));
                } catch (NumberFormatException e) {
                    progressView.stop();
                    return;
                }
                // A fresh model carrying only the kilometer is sent as the edit body, so the
                // loaded vehicle object keeps its old reading for the reminder comparison.
                VehicleModel_Save vehicle = new VehicleModel_Save();
                vehicle.setKilometer(String.valueOf(kilometer));
                // The vehicle is null if the asynchronous lookup has not returned yet or found no
                // vehicle for the UUID, and in that case only a toast message is shown.
                if(KMActivity.this.vehicle!=null){
                    // Sends the edit for the loaded vehicle's server id, authorised with the
                    // stored token, and Retrofit delivers the result to one of the two callbacks
                    // below.
                    new AppModule(getApplication()).providesApi().editVehicle(KMActivity.this.vehicle.getId(), vehicle, PrefsHelper.getToken(), "2").enqueue(new Callback<VehicleResponseObject>() {
                        @Override
                        public void onFailure(Call<VehicleResponseObject> call, Throwable t) {

                            try {
                                // A network failure still keeps the reading locally, with updated
                                // set to false.
                                recordKilometer(KMActivity.this, KMActivity.this.vehicle, kilometer, false);
                                checkKilometerReminders(KMActivity.this, kilometer);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onResponse(Call<VehicleResponseObject> call, Response<VehicleResponseObject> response) {

                            try {
                                progressView.stop();
                                // Success requires an HTTP success, a body, and a status field
                                // equal to "success", and every other outcome falls through to the
                                // not-updated branch.
                                if (response.isSuccessful() && response.body() != null && response.body().getStatus()!=null && response.body().getStatus().equals("success")) {

                                    // Writes the new kilometer to the local vehicle row, looked up
                                    // by its UUID.
                                    VehicleDatabaseHandler.updateVehicleKilometer newTask = new VehicleDatabaseHandler.updateVehicleKilometer(String.valueOf(kilometer), KMActivity.this.vehicle.getUuid());
                                    newTask.execute();

                                    Activity _context = KMActivity.this;

                                    // Notify MainActivity only when it is the base of a running task
                                    String activityName = MainActivity.class.getName();
                                    boolean isActivityRunning = false;
                                    ActivityManager activityManager = (ActivityManager) _context.getSystemService(Context.ACTIVITY_SERVICE);
                                    // Marks MainActivity as running if it is the base activity of
                                    // any running task, so the broadcast is sent only when a
                                    // receiver there could get it.
                                    List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
                                    for (ActivityManager.RunningTaskInfo task : tasks) {
                                        ComponentName componentInfo = task.topActivity;
                                        String currentActivityName = componentInfo.getClassName();
                                        componentInfo = task.baseActivity;
                                        String baseActivityName = componentInfo.getClassName();
                                        if (baseActivityName.equals(activityName)) {
                                            isActivityRunning = true;
                                        }
                                    }



                                    if (isActivityRunning) {
                                        Intent localIntent = new Intent();
                                        localIntent.setAction("km_update");
                                        sendBroadcast(localIntent);
                                    }

                                    // Records the entry as synced with the server.
                                    recordKilometer(KMActivity.this, KMActivity.this.vehicle, kilometer, true);
                                    finish();
                                }
                                else {
                                    recordKilometer(KMActivity.this, KMActivity.this.vehicle, kilometer, false);
                                    finish();
                                }
                                // Runs in both branches and after finish, since finish does not
                                // stop the rest of this method.
                                checkKilometerReminders(KMActivity.this, kilometer);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    ToastUtils.show("خطایی رخ داده دوباره امتحان کنید");
                }
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_km);
        try {
            // Asks the system to close open system dialogs before this screen is shown.
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            sendBroadcast(it);
            bindViews();
            setListeners();

            // The lookup runs asynchronously, so the field and the vehicle field are only set
            // later, inside onReceive.
            VehicleDatabaseHandler.getVehiclesIdFromUUID getVehicles = new VehicleDatabaseHandler.getVehiclesIdFromUUID(getIntent().getStringExtra("id"), new VehicleCallback() {
                @Override
                public void onReceive(VehicleModel_Save vehicle) {
                    if (vehicle != null) {
                        KMActivity.this.vehicle = vehicle;
                        if (vehicle.getKilometer() != null && !KMActivity.this.vehicle.getKilometer().isEmpty()) {
                            kilometerEditText.setText(KMActivity.this.vehicle.getKilometer());
                        }
                    }
                }
            });
            getVehicles.execute();

            // The title comes straight from the "name" extra.
            titleView.setText(getIntent().getStringExtra("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Gets the vehicle's kilometer reminders by UUID and passes them to KilometerReminderCallback
     * with the new reading and the previous one. The previous reading is the stored kilometer, or
     * 0 when that is empty.
     */
    public static void checkKilometerReminders(KMActivity activity, long kilometer) {
        long previousKilometer = 0;
        if (activity.vehicle.getKilometer() != null && !activity.vehicle.getKilometer().isEmpty()) {
            previousKilometer = Long.parseLong(activity.vehicle.getKilometer());
        }
        ReminderDatabaseHandler.getKilometerReminder getReminders = new ReminderDatabaseHandler.getKilometerReminder(activity.vehicle.getUuid(), new KilometerReminderCallback(activity, kilometer, previousKilometer));
        getReminders.execute();
    }

    /**
     * Builds a kilometer history entry stamped with the current time and the user's UUID, and
     * stores it asynchronously.
     */
    public static void recordKilometer(KMActivity activity, VehicleModel_Save vehicle, long kilometer, boolean updated) {
        KilometerModel_Save kilometerModel = new KilometerModel_Save();
        kilometerModel.setDate(System.currentTimeMillis());
        kilometerModel.setKilometer(kilometer);
        kilometerModel.setUpdated(updated);
        kilometerModel.setUserUUID(PrefsHelper.getUserUuid());
        kilometerModel.setVehicleID(vehicle.getId());
        kilometerModel.setVehicleUUID(vehicle.getUuid());
        // The id combines vehicle UUID, kilometer and time, so vehicle "abc" at 12000 gives
        // "abc_12000_" followed by the millisecond timestamp, and readings taken at different
        // moments get different ids.
        kilometerModel.setId(kilometerModel.getVehicleUUID() + "_" + kilometerModel.getKilometer() + "_" + kilometerModel.getDate());
        KilometerDatabaseHandler.addKilometer addKilometer = new KilometerDatabaseHandler.addKilometer(kilometerModel);
        addKilometer.execute();
    }

    /**
     * Builds a broadcast addressed to RemindAlarmService with the details of the reminder at the
     * given position and the vehicle UUID, always flagged as a kilometer reminder.
     */
    public static void startReminderAlarm(KMActivity activity, List<ReminderModel_Save> reminderList, int position, Long kilometer) {
        Intent intent = new Intent( activity,
                RemindAlarmService.class);
        intent.putExtra("title", reminderList.get(position).getTitle());
        intent.putExtra("desc", reminderList.get(position).getContent());
        intent.putExtra("vId", activity.vehicle.getUuid());
        intent.putExtra("isCustom", reminderList.get(position).getCustom());
        intent.putExtra("id", reminderList.get(position).getPost_id());
        intent.putExtra("type", "remind");
        intent.putExtra("kmRemind", true);
        // With no kilometer given, neither kmDiff nor lastDone is added.
        if(kilometer!=null){
            if (reminderList.get(position).getRemindKilometer() != null && reminderList.get(position).getRemindStartKilometer() != null) {
                // The remainder of the kilometer difference divided by the reminder interval marks
                // readings that are off the interval, so a difference of 12500 with an interval of
                // 5000 leaves 2500 and sets kmDiff.
                long diff = StringUtils.getKilometerDiff(reminderList.get(position),kilometer) % reminderList.get(position).getRemindKilometer();
                if (diff != 0) {
                    intent.putExtra("kmDiff", true);
                }
            }
            intent.putExtra("lastDone", kilometer);
        }
        activity.sendBroadcast(intent);
    }
}
