/*
 * Shows a bottom sheet where the user sets the chosen vehicle's odometer reading and an optional
 * average-kilometer figure. onViewCreated fills the fields from `vehicle` and then wires the
 * listeners. The shared `kilometer` field is kept in step with the kilometer box by its text
 * watcher and by the ±2000 icons. On confirm, a changed reading is sent to the server when online,
 * and then each outcome calls checkReminders and saveKilometer; KilometerReminderCallback later
 * stores the reading and hands it to `resultCallback`. Callers must set `vehicle` and
 * `resultCallback` first; without `vehicle`, populateFields throws and listener setup is skipped.
 */
package app.addcar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.KilometerDatabaseHandler;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;

import app.databinding.KilometerFormBaseBinding;
import app.prefs.PrefsHelper;
import app.util.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KilometerDialog extends BottomSheetDialogFragment {
    public boolean edited;
    public VehicleModel_Save vehicle;
    public KilometerFormBaseBinding binding;
    public DefaultActivity activity;
    /**
     * Current reading, written by populateFields, the two icons and the text watcher, and read by
     * saveKilometer and KilometerReminderCallback.
     */
    public long kilometer = 0;
    /**
     * Reading loaded by populateFields; the confirm button compares against it to decide whether
     * anything must be saved.
     */
    public long originalKilometer = 0L;
    /**
     * Gets null when the reading is unchanged, or the new reading as a string once reminders are
     * processed.
     */
    public StringCallback resultCallback;
    /**
     * Kept in a field so the chart dialog's own callback can dismiss it.
     */
    public KilometerChartDialog keypadDialog;


    /**
     * Records a local kilometer entry stamped with the current time; `updated` tells whether the
     * server accepted the edit.
     */
    public static void saveKilometer(KilometerDialog dialog, boolean updated) {
        KilometerModel_Save saveObj = new KilometerModel_Save();
        saveObj.setDate(System.currentTimeMillis());
        saveObj.setKilometer(dialog.kilometer);
        saveObj.setUpdated(updated);
        saveObj.setUserUUID(PrefsHelper.getUserUuid());
        saveObj.setVehicleID(PrefsHelper.getChosenVehicleId());
        saveObj.setVehicleUUID(PrefsHelper.getChosenVehicleUuid());
        // The id joins vehicle UUID, reading and timestamp, e.g. "uuid_45000_<millis>", so saving
        // the same reading twice at different milliseconds gives two distinct ids.
        saveObj.setId(saveObj.getVehicleUUID() + "_" + saveObj.getKilometer() + "_" + saveObj.getDate());

        new KilometerDatabaseHandler.addKilometer(saveObj).execute();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a DefaultActivity host is kept; with any other host `activity` stays null and
        // onViewCreated does nothing.
        if (context instanceof DefaultActivity) {
            activity = (DefaultActivity) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        // Forces the Material sheet container to the expanded state once shown, so the form opens
        // fully instead of half-peeked.
        dialog.setOnShowListener(d -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) d;
            FrameLayout bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.kilometer_dialog_frag, container, false);
        return binding.getRoot();

    }

    @Override
    public void onDetach() {
        // Cleared on detach; the network check and reminder broadcasts read `activity`, so they
        // need the dialog still attached.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Any exception while populating or wiring is only logged, leaving the sheet visible
        // without working listeners.
        try {
            if (activity != null) {

                populateFields();
                setupListeners();
                binding.executePendingBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void populateFields() {
        // A positive stored average enables the average controls; null or zero dims the row to
        // half alpha and disables them, without touching the switch state.
        if (vehicle.getAutoKm() != null && vehicle.getAutoKm() > 0) {
            binding.averageKmEditText.setText(String.valueOf(vehicle.getAutoKm()));
            binding.averageSwitch.setChecked(true);
            binding.averageSwitch.setText("فعال");

            binding.rootLayout.setAlpha(1f);
            binding.averageKmEditText.setEnabled(true);
            binding.kmPlusButton.setEnabled(true);
            binding.kmMinusButton.setEnabled(true);
        } else {

            binding.rootLayout.setAlpha(0.5f);
            binding.averageKmEditText.setEnabled(false);
            binding.kmPlusButton.setEnabled(false);
            binding.kmMinusButton.setEnabled(false);
        }

        // The stored kilometer is a string; null or empty becomes 0, and a non-numeric value
        // throws here and is caught in onViewCreated.
        if (vehicle.getKilometer() != null && !vehicle.getKilometer().isEmpty()) {
            kilometer = Long.parseLong(vehicle.getKilometer());
        } else {
            kilometer = 0L;
        }

        originalKilometer = kilometer;

        // Runs before setupListeners, so the kilometer text watcher doesn't yet see this initial
        // value.
        binding.kilometerEditText.setText(String.valueOf(kilometer));

    }

    public final void setupListeners() {
        // Subtracts 2000 only when the reading is at least 2000, so it never goes negative: 1500
        // stays 1500, 5200 becomes 3200.
        binding.kilometerLayout.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isTextEmpty(binding.kilometerEditText)) {
                    kilometer = Long.valueOf(binding.kilometerEditText.getText().toString());
                    if (kilometer >= 2000) {
                        kilometer -= 2000;
                        binding.kilometerEditText.setText(String.valueOf(kilometer));
                    }
                }
            }
        });

        //SwitchToggle_And_Edittext_Behaviour
        binding.averageSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already reflects the toggled state; switching on saves the average now
                // in the box (empty counts as 0) with a fresh date, switching off saves 0.
                if (binding.averageSwitch.isChecked()) {
                    binding.rootLayout.setAlpha(1f);
                    binding.averageSwitch.setText("فعال");
                    vehicle.setAutoKm(Long.valueOf(isTextEmpty(binding.averageKmEditText) ? "0" : binding.averageKmEditText.getText().toString()));
                    vehicle.setAutoKmDate(System.currentTimeMillis());
                    new VehicleDatabaseHandler.updateVehicleAverageKilometer(vehicle).execute();

                    binding.averageKmEditText.setEnabled(true);
                    binding.kmPlusButton.setEnabled(true);
                    binding.kmMinusButton.setEnabled(true);
                } else {
                    binding.rootLayout.setAlpha(0.5f);
                    binding.averageSwitch.setText("غیر فعال");
                    vehicle.setAutoKm(0L);

                    new VehicleDatabaseHandler.updateVehicleAverageKilometer(vehicle).execute();
                    binding.averageKmEditText.setEnabled(false);
                    binding.kmPlusButton.setEnabled(false);
                    binding.kmMinusButton.setEnabled(false);
                }
            }
        });
        //Minus_AverageKm
        binding.kmMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowers the average by 1000 only when it is at least 1000, so 800 stays 800 and
                // 2500 becomes 1500; the average watcher then saves it if the switch is on.
                String avgTxt = AppUtils.toStringOrEmpty(binding.averageKmEditText.getText());
                if (!avgTxt.isEmpty()) {
                    int number = Integer.valueOf(binding.averageKmEditText.getText().toString());
                    if (number >= 1000) {
                        binding.averageKmEditText.setText(String.valueOf(number - 1000));
                    }
                }
            }
        });
        //Plus_AverageKm
        binding.kmPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds 1000 only when the box has text; the resulting text change is persisted by
                // the average watcher when the switch is on.
                String avgTxt = AppUtils.toStringOrEmpty(binding.averageKmEditText.getText());
                if (!avgTxt.isEmpty()) {
                    int number = Integer.valueOf(isTextEmpty(binding.averageKmEditText) ? "0" : binding.averageKmEditText.getText().toString());
                    binding.averageKmEditText.setText(String.valueOf(number + 1000));
                }
            }
        });
        //KilometerInfoDialog
        binding.kmDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chart as a child dialog; its callback dismisses it through
                // `keypadDialog`, allowing state loss so a dismissal after state is saved doesn't
                // throw.
                StringCallback callback = new StringCallback() {
                    @Override
                    public void onReceive(String s) {
                        keypadDialog.dismissAllowingStateLoss();
                    }
                };

                keypadDialog = new KilometerChartDialog();
                keypadDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                keypadDialog.callback = callback;
                keypadDialog.show(getChildFragmentManager(), "kdetailDialog");
            }
        });

        // Adds 2000 with no upper bound; an empty box is left alone.
        binding.kilometerLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isTextEmpty(binding.kilometerEditText)) {
                    kilometer = Long.valueOf(binding.kilometerEditText.getText().toString().isEmpty() ? "0" : binding.kilometerEditText.getText().toString());
                    kilometer += 2000;
                    binding.kilometerEditText.setText(String.valueOf(kilometer));
                }
            }
        });

        binding.kilometerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An emptied box is rewritten to "0", which re-enters this watcher with one
                // character and parses back to 0.
                if (editable.length() == 0) {
                    kilometer = 0L;
                    binding.kilometerEditText.setText(String.valueOf(0L));
                } else {
                    kilometer = Long.parseLong(editable.toString());
                }
            }
        });

        binding.averageKmEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                edited = true;
                // The setText re-enters this watcher, so the save below also runs for the "0"
                // text.
                if (editable.length() == 0) {
                    binding.averageKmEditText.setText("0");
                }
                // Edits made while the switch is off stay on screen only and are not stored.
                if (binding.averageSwitch.isChecked()) {
                    vehicle.setAutoKm(Long.valueOf(binding.averageKmEditText.getText().toString()));
                    vehicle.setAutoKmDate(System.currentTimeMillis());
                    new VehicleDatabaseHandler.updateVehicleAverageKilometer(vehicle).execute();
                }
            }
        });

        binding.enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unchanged reading skips every save, reminder check and network call and just
                // returns null to the result callback.
                if (originalKilometer != kilometer) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        binding.loader.start();
                        // Only the kilometer is set on the outgoing vehicle object.
                        VehicleModel_Save editedVehicle = new VehicleModel_Save();
                        editedVehicle.setKilometer(String.valueOf(kilometer));

                        Call<VehicleResponseObject> editCall = new AppModule(activity.getApplication()).providesApi()
                                .editVehicle(PrefsHelper.getChosenVehicleId(), editedVehicle, PrefsHelper.getToken(), "2");
                        editCall.enqueue(new Callback<VehicleResponseObject>() {
                            @Override
                            public void onResponse(@NonNull Call<VehicleResponseObject> call, @NonNull Response<VehicleResponseObject> updateResponse) {
                                // Any HTTP response triggers the reminder check; only a body whose
                                // status is "success" marks the local entry as updated.
                                binding.loader.stop();
                                checkReminders(KilometerDialog.this);

                                if (updateResponse.isSuccessful() && updateResponse.body() != null && updateResponse.body().getStatus() != null && updateResponse.body().getStatus().equals("success")) {
                                    saveKilometer(KilometerDialog.this, true);
                                } else {
                                    saveKilometer(KilometerDialog.this, false);
                                }
                            }

                            // A network failure is handled like the offline branch: reminders
                            // checked and the entry saved as not updated.
                            @Override
                            public void onFailure(@NonNull Call<VehicleResponseObject> call, @NonNull Throwable t) {
                                checkReminders(KilometerDialog.this);
                                saveKilometer(KilometerDialog.this, false);
                            }
                        });
                    } else {
                        checkReminders(KilometerDialog.this);
                        saveKilometer(KilometerDialog.this, false);
                    }
                } else {
                    resultCallback.onReceive(null);
                }
            }
        });
    }

    public static void checkReminders(KilometerDialog dialog) {
        // The previous reading is read from prefs here, before KilometerReminderCallback
        // overwrites it, so the callback can tell which interval boundaries were crossed.
        long prevKilometer = PrefsHelper.getChosenVehicleKilometer();
        new ReminderDatabaseHandler.getKilometerReminder(PrefsHelper.getChosenVehicleUuid(), new KilometerReminderCallback(dialog, prevKilometer)).execute();
    }

    /**
     * Broadcasts one reminder to RemindAlarmService. For periodic reminders `lastDone` is the new
     * reading, and kmDiff is set when the distance from the start isn't a whole number of
     * intervals: start 10000, interval 5000, reading 27000 gives 17000 % 5000 = 2000, so it is
     * set, while 25000 leaves it unset. The callback passes a non-null `lastDone` only for
     * intervals above 0, so the modulo never divides by zero.
     */
    public static void sendReminder(KilometerDialog dialog, List<ReminderModel_Save> reminders, int index, Long lastDone) {
        Intent intent = new Intent(dialog.activity, RemindAlarmService.class);
        intent.putExtra("title", reminders.get(index).getTitle());
        intent.putExtra("desc", reminders.get(index).getContent());
        intent.putExtra("isCustom", reminders.get(index).getCustom());
        intent.putExtra("vId", PrefsHelper.getChosenVehicleUuid());
        intent.putExtra("id", reminders.get(index).getPost_id());
        intent.putExtra("type", "remind");
        intent.putExtra("kmRemind", true);
        if (lastDone != null) {
            if (reminders.get(index).getRemindKilometer() != null && reminders.get(index).getRemindStartKilometer() != null) {
                long kmDiff = kilometersSince(reminders.get(index), lastDone);
                long rightVal = kmDiff % reminders.get(index).getRemindKilometer();
                if (rightVal != 0) {
                    intent.putExtra("kmDiff", true);
                }
            }
            intent.putExtra("lastDone", lastDone);
        }
        // Needs the dialog still attached, since onDetach clears `activity`.
        dialog.activity.sendBroadcast(intent);
    }

    // True when the field holds no text.
    static boolean isTextEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    // Kilometers driven since the reminder's start kilometer.
    static long kilometersSince(ReminderModel_Save reminder, long kilometer) {
        // Negative when the reading is below the start: start 10000 and reading 8000 give -2000.
        return kilometer - reminder.getRemindStartKilometer();
    }


}
