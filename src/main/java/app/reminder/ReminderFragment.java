/*
 * Dialog fragment that edits one reminder, either due at a Persian-calendar date and time or at an
 * odometer reading in kilometres, and saves it through ReminderDatabaseHandler tasks.
 * onCreateDialog chooses a plain dialog on tablets or a bottom sheet on phones, and onCreateView
 * inflates the data binding. onViewCreated starts a getReminder task for postId, fills default
 * values in initViews, then wires every control in setupListeners. Form state is split between the
 * views and public fields such as remindDateTime, weekDays and the selection flags, which the
 * pickers, toggles and submit handler all read and write. bindReminder and bindKilometers copy a
 * saved record back into the form, turning stored millisecond durations into a spinner unit and a
 * count. Saving an edited date reminder or deleting one first cancels its broadcast alarms through
 * cancelAlarm and cancelWeeklyAlarms.
 */
package app.reminder;
import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.app.AppCompatDialog;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrezo.pricing.R;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.viewModel.ReminderFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

import app.util.AppUtils;

import app.databinding.FormScreenBinding;
import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration arrives through public fields, not arguments: nothing in this class assigns
 * isTablet, customTitleEnabled, postId, isEditing or existingReminder, so they must be set from
 * outside before the code that reads them runs.
 */
public class ReminderFragment extends AppCompatDialogFragment {

    /**
     * Labels for fuelSpinner, whose position is the pre-remind unit: 0 disables it, and 1 to 6 are
     * minute, hour, day, week, month and year. The submit switch and the selectXPreRemind helpers
     * depend on this order.
     */
    public List<String> reminderTimeOptions;
    /**
     * The moment the reminder fires. The date picker changes its day, the time picker changes its
     * hour and minute, and its millisecond value is what gets saved as remindDate.
     */
    public PersianCalendar remindDateTime;
    /**
     * Snapshot of the clock taken in initViews and not refreshed later, so the past-time warnings
     * in both pickers compare against the moment the form was built.
     */
    public PersianCalendar minDateTime;
    public String title;
    public String content;
    /**
     * Replaced with a fresh calendar in bindReminder and used there to decide whether the loaded
     * date is already past.
     */
    public PersianCalendar currentDateTime = new PersianCalendar();
    public FormScreenBinding binding;
    public DefaultActivity activity;
    /**
     * Older text labels for monthly repeats. No adapter shows them; bindReminder only matches a
     * stored monthlyPeriodicDate against them and maps them to 1, 2, 3, 5, 8 or 12 months.
     */
    public List<String> monthlyPeriodOptions;
    /**
     * Labels for typeSpinner, the repeat unit. Index 0 to 5 is minute, hour, day, week, month and
     * year, which matches the monthlyPeriodUnit switch and the setMonthlyPeriod helpers.
     */
    public List<String> repeatOptions;
    /**
     * Held in a field so that both button listeners created inside the delete handler can dismiss
     * the same dialog.
     */
    public Dialog confirmDialog;

    /**
     * Seven weekday flags. Index 0 to 6 belongs to photoIcon, cameraIcon, galleryIcon, deleteIcon,
     * rotateIcon, cropIcon and flipIcon in that order. The same order becomes the characters of
     * the saved weekly string. By default only the first day is active.
     */
    public Boolean[] weekDays = {true, false, false, false, false, false, false};
    //true: active / false: deActive
    public Integer postId;
    /**
     * Last repeat interval built on submit, in milliseconds: the unit chosen in typeSpinner times
     * the count in dateInput.
     */
    public long monthlyPeriodTime = 0;
    /**
     * Selects the validation and save branch on submit: true is date mode and false is kilometre
     * mode. Only the kilometerCard and footerCard handlers change it.
     */
    public boolean isDateMode = true;
    public boolean isTablet;
    public boolean customTitleEnabled;

    public ReminderModel_Save existingReminder;

    /**
     * initViews sets both dateSelected and timeSelected to true. dateSelected lets the date save
     * branch proceed, and the pair makes the time picker compare against minDateTime's hour and
     * minute.
     */
    public boolean dateSelected = false;
    public boolean timeSelected = false;
    /**
     * Becomes true once a time is chosen in the picker or loaded by bindReminder, and is stored as
     * remindTimeSet.
     */
    public boolean timeSet = false;

    /**
     * When true and existingReminder is loaded, submit keeps the old notifType and cancels the old
     * alarms before saving.
     */
    public boolean isEditing = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ReminderFragViewModel mViewModel = ViewModelProviders.of(this).get(ReminderFragViewModel.class);
        Dialog dialog;
        // isTablet is read only here, so it must be set before the fragment creates its dialog.
        // Both dialog kinds use the fragment's theme.
        if (isTablet) {
            dialog = new AppCompatDialog(getContext(), getTheme());
        } else {
            dialog = new BottomSheetDialog(getContext(), getTheme());
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created with attachToParent false, and the root is returned for the
        // dialog to host. All other methods reach views through this field, so none of them may
        // run before this point.
        binding = DataBindingUtil.inflate(inflater, R.layout.reminder_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null for any other host. The spinner adapters, alarm cancellation,
        // animations and back navigation all use it.
        if (context instanceof DefaultActivity) {
            this.activity = (DefaultActivity) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach so the fragment keeps no reference to a host it has left.
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception from the load call, initViews or setupListeners is only printed. If
        // initViews throws, listeners are never attached and the form stays partly set up.
        try {
            new ReminderDatabaseHandler.getReminder(postId, new ReminderLoadCallback(this))
                    .execute();
            initViews();
            setupListeners();
            binding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the form in its default state: header icon by device type, title editability, both
     * calendars at now, start kilometre from preferences, spinner adapters, and the first weekday
     * shown active. It also builds monthlyPeriodOptions, which bindReminder needs later.
     */
    public final void initViews() {
        //show back icon (for phone) or help icon (for tablet)
        if (isTablet) {
            binding.backIcon.setVisibility(View.GONE);
            binding.helpIcon.setVisibility(View.VISIBLE);
        } else {
            binding.helpIcon.setVisibility(View.GONE);
            binding.backIcon.setVisibility(View.VISIBLE);
        }

        //title is editable only for custom reminders
        if (!customTitleEnabled) {
            // All three calls are needed for the field to stop taking both touch and keyboard
            // focus. The else branch restores all three, because the same view may have been
            // locked earlier.
            binding.codeInput.setClickable(false);
            binding.codeInput.setFocusable(false);
            binding.codeInput.setEnabled(false);
        } else {
            binding.codeInput.setClickable(true);
            binding.codeInput.setFocusable(true);
            binding.codeInput.setEnabled(true);
        }

        // Both calendars start from the same current time. After this, remindDateTime is changed
        // by the pickers and minDateTime stays as the lower bound.
        remindDateTime = new PersianCalendar();
        remindDateTime.setTimeInMillis(System.currentTimeMillis());
        minDateTime = new PersianCalendar();
        minDateTime.setTimeInMillis(System.currentTimeMillis());
        binding.codeInput.setText(title);

        // Prefills the kilometre field with the chosen vehicle's stored odometer value, so the
        // kilometre modes start from the current reading.
        long currentKm = PrefsHelper.getChosenVehicleKilometer();
        binding.nameInput.setText(String.valueOf(currentKm));

        // Insertion order is the position mapping described at the field; do not reorder these
        // entries without changing the submit switch and the selectXPreRemind helpers.
        reminderTimeOptions = new ArrayList<>();
        reminderTimeOptions.add("غیر فعال");
        reminderTimeOptions.add("دقیقه قبل");
        reminderTimeOptions.add("ساعت قبل");
        reminderTimeOptions.add("روز قبل");
        reminderTimeOptions.add("هفته قبل");
        reminderTimeOptions.add("ماه قبل");
        reminderTimeOptions.add("سال قبل");
        //show the selected date on screen
        binding.priceLabel.setText(remindDateTime.getPersianDate());
        // A fixed prompt shown until the time picker or bindReminder writes the chosen hour and
        // minute.
        binding.dateLabel.setText("ساعت یادآور");
        // Because dateSelected starts true, a date reminder can be saved without the date picker
        // ever being opened. It then stores the time captured above.
        dateSelected = true;
        timeSelected = true;

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, R.layout.row_spinner_base, reminderTimeOptions);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.row_spinner);
        binding.fuelSpinner.setAdapter(spinnerArrayAdapter);
        // Position 0 means no pre-remind, so the count field is disabled there. The submit handler
        // also skips parsing mileageInput at that position.
        binding.fuelSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Spinner view, View selectedItemView, int position, long id) {
                if (position == 0) {
                    binding.mileageInput.setEnabled(false);
                } else {
                    binding.mileageInput.setEnabled(true);
                }

            }
        });

        // Kept only for matching stored labels in bindReminder. The order matters, because
        // bindReminder reads entries 0 to 5 by index.
        monthlyPeriodOptions = new ArrayList<>();
        monthlyPeriodOptions.add("هر ماه");
        monthlyPeriodOptions.add("هر 2 ماه");
        monthlyPeriodOptions.add("هر فصل");
        monthlyPeriodOptions.add("هر 5 ماه");
        monthlyPeriodOptions.add("هر 8 ماه");
        monthlyPeriodOptions.add("هر سال");

        repeatOptions = new ArrayList<>();
        repeatOptions.add("دقیقه یکبار");
        repeatOptions.add("ساعت یکبار");
        repeatOptions.add("روز یکبار");
        repeatOptions.add("هفته یکبار");
        repeatOptions.add("ماه یکبار");
        repeatOptions.add("سال یکبار");

        // typeSpinner shows repeatOptions, not monthlyPeriodOptions. Index 2 (day) is preselected,
        // which is also the unit that the submit switch falls back to.
        ArrayAdapter<String> monthlyAdapter = new ArrayAdapter<String>(activity, R.layout.row_spinner_base, repeatOptions);
        monthlyAdapter.setDropDownViewResource(R.layout.row_spinner);
        binding.typeSpinner.setAdapter(monthlyAdapter);
        binding.typeSpinner.setSelection(2);

        // Matches weekDays[0] being true by default, so the first icon starts drawn as active.
        binding.photoIcon.setBackgroundResource(R.drawable.day_active);

    }


    /**
     * Attaches every click, switch and text listener. None of them is stored anywhere else, so
     * calling this a second time would add a second watcher to descriptionInput, while the click
     * listeners would simply replace the old ones.
     */
    public final void setupListeners() {

        //delete this item
        binding.zoomIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Two-button confirmation. The first listener only closes the dialog; the second
                // deletes the loaded reminder and then closes it.
                confirmDialog = AppUtils.createTwoButtonDialog(activity, getString(R.string.deleteReminderDialogMessage),
                        getString(R.string.noText), getString(R.string.yesText),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // With no loaded reminder, the confirm button only closes the
                                // dialog and nothing is deleted.
                                if (existingReminder != null) {
                                    //delete reminder from database
                                    new ReminderDatabaseHandler.deleteReminder(existingReminder, new ReminderCallback() {
                                        @Override
                                        public void onReceive(ReminderModel_Save reminder) {
                                            //cancel alarm
                                            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                                            Intent reminderIntent = new Intent(activity, RemindAlarmService.class);
                                            // cancelAlarm sets an action on the shared intent only
                                            // for "m" and never clears it, so the plain cancel has
                                            // to run before the "m" one. cancelWeeklyAlarms then
                                            // overwrites the action for each of the seven weekly
                                            // slots.
                                            cancelAlarm(reminder.getPost_id(), "", alarmManager, reminderIntent);
                                            cancelAlarm(reminder.getPost_id(), "m", alarmManager, reminderIntent);
                                            cancelWeeklyAlarms(reminder.getPost_id(), "w", alarmManager, reminderIntent);

                                            // After the alarms are cancelled, the host's back
                                            // action closes this screen. This happens from the
                                            // delete callback, not from the dialog listener.
                                            activity.onBackPressed();

                                        }
                                    }).execute();
                                }

                                // Runs right after the delete task is started, without waiting for
                                // its callback.
                                confirmDialog.dismiss();

                            }
                        }, true);
                confirmDialog.show();
            }
        });

        //reminder interval
        binding.sharedSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weekly and monthly repeat are mutually exclusive. Checking this switch unchecks
                // autoSwitch, and setChecked does not fire autoSwitch's click listener, so its
                // layout is hidden here by hand.
                if (binding.sharedSwitch.isChecked()) {
                    binding.extrasLayout.setVisibility(View.VISIBLE);
                    if (binding.autoSwitch.isChecked()) {
                        binding.autoSwitch.setChecked(false);
                        binding.bottomLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.extrasLayout.setVisibility(View.GONE);
                }
            }
        });

        // Flips weekDays[0] and its icon together, so the flag and the drawing stay in step. The
        // six handlers below do the same for indices 1 to 6.
        binding.photoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekDays[0]) {
                    binding.photoIcon.setBackgroundResource(R.drawable.day_deactive);
                    weekDays[0] = false;
                } else {
                    binding.photoIcon.setBackgroundResource(R.drawable.day_active);
                    weekDays[0] = true;
                }
            }
        });

        // Lowers the periodic interval by one 5000 km step only when a full step fits, so it never
        // goes below zero. For example, 7000 becomes 2000 and 3000 stays 3000. An empty field is
        // left alone.
        binding.chevronIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.toStringOrEmpty(binding.descriptionInput.getText()).isEmpty()) {
                    return;
                } else {

                    int intervalVal = Integer.valueOf(binding.descriptionInput.getText().toString());
                    if (intervalVal >= 5000) {
                        // Setting the text also fires the descriptionInput watcher, which rebuilds
                        // the same summary label; the lines below then rebuild it once more.
                        binding.descriptionInput.setText(String.valueOf(intervalVal - 5000));
                    }
                    //make insurance label text
                    String resultText;
                    if (!binding.descriptionInput.getText().toString().isEmpty()) {
                        // The summary joins the start kilometre from nameInput and the interval
                        // from descriptionInput into one sentence for insuranceLabel.
                        resultText = "یادآوری از کیلومتر " + binding.nameInput.getText().toString() + " به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    } else {
                        resultText = "یادآوری از کیلومتر 0 به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    }
                    binding.insuranceLabel.setText(resultText);
                }

            }
        });

        // Raises the periodic interval by 5000 km. For example, 2000 becomes 7000. An empty field
        // returns early, so the "0" default is only used for non-empty text.
        binding.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.toStringOrEmpty(binding.descriptionInput.getText()).isEmpty()) {
                    return;
                } else {
                    String startText = "0";
                    if (!binding.descriptionInput.getText().toString().isEmpty()) {
                        startText = binding.descriptionInput.getText().toString();
                    }
                    int intervalVal = Integer.valueOf(startText);
                    intervalVal = intervalVal + 5000;
                    binding.descriptionInput.setText(String.valueOf(intervalVal));

                    //make insurance label text
                    String resultText;
                    if (!binding.descriptionInput.getText().toString().isEmpty()) {
                        resultText = "یادآوری از کیلومتر " + binding.nameInput.getText().toString() + " به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    } else {
                        resultText = "یادآوری از کیلومتر 0 به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    }
                    binding.insuranceLabel.setText(resultText);
                }
            }
        });

        // Only afterTextChanged does any work. Every change to descriptionInput, whether typed or
        // set from code, rebuilds insuranceLabel, even while the label is hidden because periodic
        // mode is off.
        binding.descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String resultText;
                if (!binding.descriptionInput.getText().toString().isEmpty()) {
                    resultText = "یادآوری از کیلومتر " + binding.nameInput.getText().toString() + " به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                } else {
                    resultText = "یادآوری از کیلومتر 0 به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                }
                binding.insuranceLabel.setText(resultText);
            }
        });

        binding.insuranceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns periodic kilometre mode on or off. When on, the interval controls are
                // fully opaque and enabled, and the summary is shown. When off, they are dimmed to
                // half opacity and disabled, and the summary is hidden and emptied. nameLayout's
                // caption switches between a start kilometre and a target kilometre.
                if (binding.insuranceSwitch.isChecked()) {
                    binding.nameLayout.setText("یادآوری با شروع از کیلومتر:");
                    binding.insuranceLabel.setVisibility(View.VISIBLE);
                    binding.arrowIcon.setAlpha((float) 1.0);
                    binding.chevronIcon.setAlpha((float) 1.0);
                    binding.descriptionInput.setAlpha((float) 1.0);

                    binding.arrowIcon.setEnabled(true);
                    binding.chevronIcon.setEnabled(true);
                    binding.descriptionInput.setEnabled(true);

                    String resultText;
                    if (!binding.descriptionInput.getText().toString().isEmpty()) {
                        resultText = "یادآوری از کیلومتر " + binding.nameInput.getText().toString() + " به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    } else {
                        resultText = "یادآوری از کیلومتر 0 به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    }
                    binding.insuranceLabel.setText(resultText);
                } else {
                    binding.nameLayout.setText("یادآوری در کیلومتر:");
                    binding.arrowIcon.setAlpha((float) 0.5);
                    binding.chevronIcon.setAlpha((float) 0.5);
                    binding.descriptionInput.setAlpha((float) 0.5);

                    binding.arrowIcon.setEnabled(false);
                    binding.chevronIcon.setEnabled(false);
                    binding.descriptionInput.setEnabled(false);

                    binding.insuranceLabel.setVisibility(View.GONE);
                    binding.insuranceLabel.setText("");
                }
            }
        });

        // Same toggle for weekDays[1]; the icon-to-index order is the one listed at the weekDays
        // field.
        binding.cameraIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekDays[1]) {
                    binding.cameraIcon.setBackgroundResource(R.drawable.day_deactive);
                    weekDays[1] = false;
                } else {
                    binding.cameraIcon.setBackgroundResource(R.drawable.day_active);
                    weekDays[1] = true;
                }
            }
        });

        binding.galleryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekDays[2]) {
                    binding.galleryIcon.setBackgroundResource(R.drawable.day_deactive);
                    weekDays[2] = false;
                } else {
                    binding.galleryIcon.setBackgroundResource(R.drawable.day_active);
                    weekDays[2] = true;
                }
            }
        });

        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekDays[3]) {
                    binding.deleteIcon.setBackgroundResource(R.drawable.day_deactive);
                    weekDays[3] = false;
                } else {
                    binding.deleteIcon.setBackgroundResource(R.drawable.day_active);
                    weekDays[3] = true;
                }
            }
        });

        binding.rotateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekDays[4]) {
                    binding.rotateIcon.setBackgroundResource(R.drawable.day_deactive);
                    weekDays[4] = false;
                } else {
                    binding.rotateIcon.setBackgroundResource(R.drawable.day_active);
                    weekDays[4] = true;
                }
            }
        });

        binding.cropIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekDays[5]) {
                    binding.cropIcon.setBackgroundResource(R.drawable.day_deactive);
                    weekDays[5] = false;
                } else {
                    binding.cropIcon.setBackgroundResource(R.drawable.day_active);
                    weekDays[5] = true;
                }
            }
        });
        binding.flipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekDays[6]) {
                    binding.flipIcon.setBackgroundResource(R.drawable.day_deactive);
                    weekDays[6] = false;
                } else {
                    binding.flipIcon.setBackgroundResource(R.drawable.day_active);
                    weekDays[6] = true;
                }
            }
        });
        // Back (phone) and help (tablet) both call the host's back action; initViews makes only
        // one of them visible.
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        binding.helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        binding.nameInputLayout.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers the start kilometre by 5000 when at least 5000, and turns an empty field
                // into 0. For example, 12000 becomes 7000 and 4000 stays 4000.
                int currentVal;
                if (!binding.nameInput.getText().toString().isEmpty()) {
                    currentVal = Integer.valueOf(binding.nameInput.getText().toString());
                    //only decrease when a full step can be subtracted
                    if (currentVal >= 5000) {
                        currentVal = currentVal - 5000;
                    }
                    binding.nameInput.setText(String.valueOf(currentVal));
                } else {
                    binding.nameInput.setText(String.valueOf(0));
                }

                // nameInput has no watcher, so the summary has to be rebuilt here by hand. It is
                // only rebuilt in periodic mode, because the label is hidden otherwise.
                if (binding.insuranceSwitch.isChecked()) {
                    String resultText;
                    if (!binding.descriptionInput.getText().toString().isEmpty()) {
                        resultText = "یادآوری از کیلومتر " + binding.nameInput.getText().toString() + " به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    } else {
                        resultText = "یادآوری از کیلومتر 0 به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    }
                    binding.insuranceLabel.setText(resultText);
                }
            }
        });

        binding.nameInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the start kilometre by 5000, and an empty field becomes 5000. For
                // example, 12000 becomes 17000.
                int currentVal;

                if (!binding.nameInput.getText().toString().isEmpty()) {
                    currentVal = Integer.valueOf(binding.nameInput.getText().toString());
                    currentVal = currentVal + 5000;
                    binding.nameInput.setText(String.valueOf(currentVal));

                } else {
                    binding.nameInput.setText(String.valueOf(5000));
                }

                if (binding.insuranceSwitch.isChecked()) {
                    String resultText;
                    if (!binding.descriptionInput.getText().toString().isEmpty()) {
                        resultText = "یادآوری از کیلومتر " + binding.nameInput.getText().toString() + " به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    } else {
                        resultText = "یادآوری از کیلومتر 0 به صورت هر " + binding.descriptionInput.getText().toString() + " کیلومتر";
                    }
                    binding.insuranceLabel.setText(resultText);
                }
            }
        });


        //monthly periodic reminder
        binding.autoSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the sharedSwitch handler: checking monthly repeat unchecks weekly
                // repeat and hides extrasLayout by hand, because setChecked does not fire the
                // other switch's click listener.
                if (binding.autoSwitch.isChecked()) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    if (binding.sharedSwitch.isChecked()) {
                        binding.sharedSwitch.setChecked(false);
                        binding.extrasLayout.setVisibility(View.GONE);
                    }

                } else {
                    binding.bottomLayout.setVisibility(View.GONE);
                }
            }
        });

        //validate and save reminder
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in an if/else-if chain, so only the first failing rule shows its
                // toast. A title is required in both modes.
                boolean validData = true;
                if (binding.codeInput.getText().toString().isEmpty()) {
                    ToastUtils.show("عنوان یادآور را وارد نمایید");
                    validData = false;
                } else {
                    // In date mode, a repeat count (dateInput) is required when autoSwitch is on,
                    // and a pre-remind count (mileageInput) when fuelSpinner is not at 0. Both are
                    // compared only to empty text and to the literal "0".
                    if (isDateMode) {
                        if (binding.autoSwitch.isChecked()
                                && (binding.dateInput.getText().toString().isEmpty() || binding.dateInput.getText().toString().equalsIgnoreCase("0"))) {
                            ToastUtils.show("تعداد واحد زمانی یادآور دوره ای نمی تواند صفر یا خالی باشد");
                            validData = false;
                        } else if (binding.fuelSpinner.getSelectedItemPosition() != 0
                                && (binding.mileageInput.getText().toString().isEmpty() || binding.mileageInput.getText().toString().equalsIgnoreCase("0"))) {
                            ToastUtils.show("تعداد واحد زمانی پیش یادآور نمی تواند صفر یا خالی باشد");
                            validData = false;
                        }

                    } else {
                        // In periodic kilometre mode, both the start and the interval are required
                        // and the interval must not be "0". In single mode, only the target
                        // kilometre in nameInput is required.
                        if (binding.insuranceSwitch.isChecked()) {
                            if (binding.nameInput.getText().toString().isEmpty() || AppUtils.toStringOrEmpty(binding.descriptionInput.getText()).isEmpty()) {
                                ToastUtils.show("کیلومتر یادآور نمی تواند خالی باشد");
                                validData = false;
                            } else if (AppUtils.toStringOrEmpty(binding.descriptionInput.getText()).equalsIgnoreCase("0")) {
                                ToastUtils.show("کیلومتر دوره ای نمی تواند صفر باشد");
                                validData = false;
                            }
                        } else {
                            if (binding.nameInput.getText().toString().isEmpty()) {
                                ToastUtils.show("کیلومتر یادآور نمی تواند خالی باشد");
                                validData = false;
                            }
                        }
                    }
                }
                if (validData) {
                    //save data to database
                    title = AppUtils.toStringOrEmpty(binding.codeInput.getText());
                    content = AppUtils.toStringOrEmpty(binding.priceInput.getText());

                    //DATE
                    if (isDateMode) {
                        // Since initViews sets dateSelected to true, this condition holds whenever
                        // initViews has run, and the toast in the else branch is reached only if
                        // that flag is cleared somewhere.
                        if (dateSelected || binding.sharedSwitch.isChecked() || binding.autoSwitch.isChecked()) {
                            ReminderModel_Save reminder = new ReminderModel_Save();
                            int spinnerPos = binding.fuelSpinner.getSelectedItemPosition(); //0->6
                            // At position 0 the count text is not parsed, so leftover or empty
                            // text in the disabled field cannot cause an error.
                            long preRemindCount = spinnerPos == 0 ? 0L : Long.parseLong(AppUtils.toStringOrEmpty(binding.mileageInput.getText()));
                            Long remindBefore;
                            // preRemindCount is a long, so each product is computed in long
                            // arithmetic. A month counts as 30 days and a year as 360. Example:
                            // count 2 at position 3 gives 2 × 86,400,000 = 172,800,000 ms.
                            switch (spinnerPos) {
                                case 1:
                                    remindBefore = preRemindCount * 60 * 1000; //ms
                                    break;
                                case 2:
                                    remindBefore = preRemindCount * 60 * 60 * 1000; //ms
                                    break;
                                case 3:
                                    remindBefore = preRemindCount * 24 * 60 * 60 * 1000; //ms
                                    break;
                                case 4:
                                    remindBefore = preRemindCount * 7 * 24 * 60 * 60 * 1000;//ms
                                    break;
                                case 5:
                                    remindBefore = preRemindCount * 30 * 24 * 60 * 60 * 1000; //ms
                                    break;
                                case 6:
                                    remindBefore = preRemindCount * 12 * 30 * 24 * 60 * 60 * 1000;//ms
                                    break;
                                default:
                                    remindBefore = 0L; //Disabled
                                    break;
                            }

                            // Custom reminders get their title again from the input, an id ending
                            // in "D_custom", and a bump of the stored custom-notification counter.
                            // Others get vehicleUuid + "_" + postId + "D". For example, postId 7
                            // yields "<uuid>_7D".
                            reminder.setTitle(title);
                            if (customTitleEnabled) {
                                reminder.setTitle(AppUtils.toStringOrEmpty(binding.codeInput.getText()));
                                reminder.setId(PrefsHelper.getChosenVehicleUuid() + "_" + postId + "D_custom");
                                PrefsHelper.setLastCustomNotifId(PrefsHelper.getLastCustomNotifId() + 1);
                            } else {
                                reminder.setId(PrefsHelper.getChosenVehicleUuid() + "_" + postId + "D");
                            }
                            reminder.setPost_id(postId);
                            reminder.setContent(AppUtils.toStringOrEmpty(binding.priceInput.getText()));
                            reminder.setRemindDate(remindDateTime.getTimeInMillis());
                            reminder.setMonthlyPeriodicEnable(binding.autoSwitch.isChecked());
                            reminder.setWeeklyPeriodicEnable(binding.sharedSwitch.isChecked());
                            reminder.setRemindType("date");
                            // Editing keeps the loaded record's notifType when it has one; new
                            // reminders get "remind".
                            if (isEditing && existingReminder != null && existingReminder.getNotifType() != null) {
                                reminder.setNotifType(existingReminder.getNotifType());
                            } else {
                                reminder.setNotifType("remind");
                            }
                            reminder.setPreRemind(remindBefore);
                            reminder.setRemindTimeSet(timeSet);

                            //set addedTime field
                            reminder.setAddedTime(System.currentTimeMillis());

                            //create string for weeklyPeriodicDate field
                            if (binding.sharedSwitch.isChecked()) {
                                StringBuilder resultDate = new StringBuilder();
                                for (Boolean day : weekDays) {
                                    // Each flag becomes one character, in index order. For
                                    // example, {true,false,true,false,false,false,false} becomes
                                    // "1010000", the 7-character form that bindReminder reads
                                    // back. Nothing is written here when weekly repeat is off.
                                    if (day) {
                                        resultDate.append("1");
                                    } else {
                                        resultDate.append("0");
                                    }
                                }
                                reminder.setWeeklyPeriodicDate(resultDate.toString());
                            }

                            //if this is editing an existing reminder: cancel its old alarms
                            if (isEditing && existingReminder != null) {

                                // The old record's alarms are cancelled with its own post id, so
                                // alarms registered for the previous settings are gone before the
                                // new record is saved.
                                AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                                Intent reminderIntent = new Intent(activity, RemindAlarmService.class);

                                //cancel alarm
                                cancelAlarm(existingReminder.getPost_id(), "", alarmManager, reminderIntent);
                                cancelAlarm(existingReminder.getPost_id(), "m", alarmManager, reminderIntent);
                                cancelWeeklyAlarms(existingReminder.getPost_id(), "w", alarmManager, reminderIntent);
                            }

                            // The text label is cleared so the interval is kept only as
                            // milliseconds. When this text is empty, bindReminder falls back to
                            // monthlyPeriodicTime.
                            reminder.setMonthlyPeriodicDate("");
                            if (binding.autoSwitch.isChecked()) {

                                // dateInput was already checked as non-empty and not "0" when
                                // autoSwitch is on. Example: count 3 with typeSpinner at 4 (month)
                                // gives 3 × 2,592,000,000 = 7,776,000,000 ms.
                                long monthlyPeriodMultiplier = Long.parseLong(AppUtils.toStringOrEmpty(binding.dateInput.getText()));
                                int monthlyPeriodType = binding.typeSpinner.getSelectedItemPosition();

                                long monthlyPeriodUnit;
                                switch (monthlyPeriodType) {
                                    case 0:
                                        monthlyPeriodUnit = 60 * 1000; //MINUTE
                                        break;
                                    case 1:
                                        monthlyPeriodUnit = 60 * 60 * 1000;//HOUR
                                        break;
                                    case 2:
                                        monthlyPeriodUnit = 24 * 60 * 60 * 1000;//DAY
                                        break;
                                    case 3:
                                        monthlyPeriodUnit = 7L * 24L * 60L * 60L * 1000L;//WEEK
                                        break;
                                    case 4:
                                        monthlyPeriodUnit = 30L * 24L * 60L * 60L * 1000L;//MONTH
                                        break;
                                    case 5:
                                        monthlyPeriodUnit = 12L * 30L * 24L * 60L * 60L * 1000L;//YEAR
                                        break;
                                    default:
                                        monthlyPeriodUnit = 24L * 60L * 60L * 1000L;
                                        break;
                                }
                                monthlyPeriodTime = monthlyPeriodUnit * monthlyPeriodMultiplier;
                                reminder.setMonthlyPeriodicTime(monthlyPeriodTime);
                            }

                            // The save runs through a task started by execute().
                            // AlarmScheduleCallback gets this fragment and remindBefore; no alarm
                            // for the new record is set in this class.
                            new ReminderDatabaseHandler.saveReminders(reminder, PrefsHelper.getChosenVehicleUuid(),
                                    new AlarmScheduleCallback(ReminderFragment.this, remindBefore))
                                    .execute();

                        } else {
                            ToastUtils.show("تاریخ یادآور را تعیین نمایید");
                        }
                    } else {
                        //KILOMETER
                        if (!binding.nameInput.getText().toString().isEmpty()) {
                            // Kilometre ids end in "K" where date ids end in "D", so the two kinds
                            // built for the same postId get different ids.
                            ReminderModel_Save item = new ReminderModel_Save();
                            item.setTitle(title);
                            if (customTitleEnabled) {
                                item.setTitle(AppUtils.toStringOrEmpty(binding.codeInput.getText()));
                                item.setId(PrefsHelper.getChosenVehicleUuid() + "_" + postId + "K_custom");
                                PrefsHelper.setLastCustomNotifId(PrefsHelper.getLastCustomNotifId() + 1);
                            } else {
                                item.setId(PrefsHelper.getChosenVehicleUuid() + "_" + postId + "K");
                            }
                            item.setPost_id(postId);
                            item.setContent(AppUtils.toStringOrEmpty(binding.priceInput.getText()));
                            // Periodic mode stores nameInput as the start kilometre and the
                            // interval as remindKilometer. Single mode stores nameInput itself as
                            // remindKilometer. bindKilometers reverses exactly this mapping.
                            if (binding.insuranceSwitch.isChecked()) {
                                if (!binding.nameInput.getText().toString().isEmpty()) {
                                    item.setRemindStartKilometer(Long.parseLong(binding.nameInput.getText().toString()));
                                }
                                item.setPeriodicKilometerEnable(true);
                                item.setRemindKilometer(Long.valueOf(AppUtils.toStringOrEmpty(binding.descriptionInput.getText())));
                            } else {
                                item.setRemindKilometer(Long.valueOf(AppUtils.toStringOrEmpty(binding.nameInput.getText())));
                                item.setPeriodicKilometerEnable(false);
                            }
                            item.setRemindType("kilometer");

                            //set addedTime field
                            item.setAddedTime(System.currentTimeMillis());
                            if (isEditing && existingReminder != null && existingReminder.getNotifType() != null) {
                                item.setNotifType(existingReminder.getNotifType());
                            } else {
                                item.setNotifType("remind");
                            }

                            //save to database
                            new ReminderDatabaseHandler.saveReminders(item, PrefsHelper.getChosenVehicleUuid(),
                                    new BackPressCallback(ReminderFragment.this))
                                    .execute();

                        } else {
                            ToastUtils.show("کیلومتر را وارد کنید");
                        }

                    }
                }
            }
        });


        binding.priceLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A past date is still applied and shown. validTime only decides the warning
                // colour and toast below.
                DatePickerDialog.OnDateSetListener selectDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                        boolean validTime = true;

                        // Compares year, then month, then day against minDateTime. For example,
                        // the same year and month but an earlier day is invalid. Choosing the same
                        // day sets timeSelected, so the time picker goes on comparing hour and
                        // minute.
                        if (minDateTime.persianYear > year) {
                            validTime = false;
                        } else if (minDateTime.persianYear == year && minDateTime.persianMonth > monthOfYear) {
                            validTime = false;
                        } else if (minDateTime.persianYear == year && minDateTime.persianMonth == monthOfYear && minDateTime.persianDay > dayOfMonth) {
                            validTime = false;
                        } else if (minDateTime.persianYear == year && minDateTime.persianMonth == monthOfYear && minDateTime.persianDay == dayOfMonth) {
                            timeSelected = true;
                        }

                        remindDateTime.setPersianDate(year, monthOfYear, dayOfMonth);
                        // The picker's month is zero-based, so one is added for display. Month
                        // index 0 is shown as 1.
                        String resultText = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                        binding.priceLabel.setText(resultText);
                        dateSelected = true;

                        // The theme colour is restored first, so a date that was once marked past
                        // loses the mark when a valid one is picked. An invalid pick overrides it
                        // with thumbColor below.
                        if (PrefsHelper.isNightModeState()) {
                            binding.priceLabel.setTextColor(getResources().getColor(R.color.darkTextColor));
                        } else {
                            binding.priceLabel.setTextColor(getResources().getColor(R.color.lightTextColor));
                        }

                        if (!validTime) {
                            binding.priceLabel.setTextColor(getResources().getColor(R.color.thumbColor));
                            ToastUtils.show("زمان انتخاب شده گذشته است");
                        }


                    }
                };

                // The picker opens on remindDateTime's current Persian day and is shown through
                // the child fragment manager.
                DatePickerDialog pdpd = DatePickerDialog.newInstance(selectDateListener
                        , remindDateTime.persianYear, remindDateTime.persianMonth, remindDateTime.persianDay);

                pdpd.darkTheme = PrefsHelper.isNightModeState();
                pdpd.fontName = "iransans-fanum_Light";
                pdpd.show(getChildFragmentManager(), "dialog");
            }
        });

        binding.dateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                        // With both flags set, which initViews does, only the hour and minute of
                        // the pick are compared with minDateTime. For example, with minDateTime at
                        // 14:30, picking 14:45 is accepted and 14:30 is flagged. Every path calls
                        // setTime, so even a flagged time is stored.
                        if (dateSelected && timeSelected) {
                            //valid for previous date
                            if (PrefsHelper.isNightModeState()) {
                                binding.priceLabel.setTextColor(getResources().getColor(R.color.darkTextColor));
                            } else {
                                binding.priceLabel.setTextColor(getResources().getColor(R.color.lightTextColor));
                            }

                            if (minDateTime.get(HOUR_OF_DAY) < hourOfDay) {
                                //ok
                                setTime(hourOfDay, minute);

                            } else if (minDateTime.get(HOUR_OF_DAY) == hourOfDay && minDateTime.get(MINUTE) < minute) {
                                //ok
                                setTime(hourOfDay, minute);

                            } else {
                                //show toast
                                setTime(hourOfDay, minute);
                                ToastUtils.show("زمان انتخاب شده گذشته است");
                                binding.dateLabel.setTextColor(getResources().getColor(R.color.thumbColor));

                            }

                        } else {
                            // In this branch the pick is stored first, and the colour then depends
                            // only on whether minDateTime lies before the current clock.
                            setTime(hourOfDay, minute);
                            //warn if the minimum time has already passed
                            if (minDateTime.getTimeInMillis() < System.currentTimeMillis()) {
                                binding.dateLabel.setTextColor(getResources().getColor(R.color.thumbColor));
                                ToastUtils.show("زمان انتخاب شده گذشته است");
                            } else {
                                if (PrefsHelper.isNightModeState()) {
                                    binding.dateLabel.setTextColor(getResources().getColor(R.color.darkTextColor));
                                } else {
                                    binding.dateLabel.setTextColor(getResources().getColor(R.color.lightTextColor));
                                }
                            }
                        }

                    }

                    // Changes only hour and minute, keeping the date chosen earlier. It marks
                    // timeSet, which is saved as remindTimeSet.
                    public final void setTime(int hourOfDay, int minute) {
                        remindDateTime.set(HOUR_OF_DAY, hourOfDay);
                        remindDateTime.set(MINUTE, minute);
                        String resultText = "ساعت " + hourOfDay + " و " + minute + " دقیقه";
                        binding.dateLabel.setText(resultText);
                        timeSet = true;
                    }
                };

                // The picker opens at the hour and minute currently held in remindDateTime.
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(timeSetListener
                        , remindDateTime.get(HOUR_OF_DAY), remindDateTime.get(MINUTE), false);

                timePickerDialog.darkTheme = PrefsHelper.isNightModeState();
                timePickerDialog.fontName = "iransans-fanum_Light";
                timePickerDialog.show(getChildFragmentManager(), "");

            }
        });

        binding.kilometerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to kilometre mode: highlights this card, dims the date card, fades in
                // detailsLayout and hides rootLayout. A click while already in kilometre mode does
                // nothing.
                if (isDateMode) {
                    if (PrefsHelper.isNightModeState()) {
                        binding.kilometerCard.setCardBackgroundColor(getResources().getColor(R.color.darkCustomCardBack));
                        binding.footerCard.setCardBackgroundColor(getResources().getColor(R.color.darkCustomBackground));
                    } else {
                        binding.kilometerCard.setCardBackgroundColor(getResources().getColor(R.color.lightCustomCardBack));
                        binding.footerCard.setCardBackgroundColor(getResources().getColor(R.color.lightCustomBackground));
                    }
                    isDateMode = false;
                    binding.detailsLayout.setVisibility(View.VISIBLE);
                    binding.detailsLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fast_fade_in));
                    binding.rootLayout.setVisibility(View.GONE);
                }
            }
        });
        binding.footerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverse of the kilometerCard handler: back to date mode with rootLayout faded
                // in, and nothing happens if date mode is already on.
                if (!isDateMode) {

                    if (PrefsHelper.isNightModeState()) {
                        binding.footerCard.setCardBackgroundColor(getResources().getColor(R.color.darkCustomCardBack));
                        binding.kilometerCard.setCardBackgroundColor(getResources().getColor(R.color.darkCustomBackground));
                    } else {
                        binding.footerCard.setCardBackgroundColor(getResources().getColor(R.color.lightCustomCardBack));
                        binding.kilometerCard.setCardBackgroundColor(getResources().getColor(R.color.lightCustomBackground));
                    }
                    isDateMode = true;
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    binding.rootLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fast_fade_in));
                    binding.detailsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Last step of the chain begun by selectMonthPreRemind, where each step tests whether count ×
     * unit leaves no remainder against preRemind. Because count is preRemind divided by the unit,
     * rounded down, the product is at most preRemind, so the remainder is zero only when preRemind
     * is an exact multiple. If minutes do not match either, the spinner goes to 0, which disables
     * pre-remind.
     */
    public final void selectMinutePreRemind(ReminderModel_Save reminder, long minute) {
        if (minute > 0) {
            // Example: 5,400,000 ms (90 minutes) gives minute 90, and 90 × 60,000 = 5,400,000, so
            // position 1 with text "90" is chosen.
            if (((long) minute * 60 * 1000) % reminder.preRemind == 0) {
                binding.fuelSpinner.setSelection(1);
                binding.mileageInput.setText(String.valueOf(minute));
                return;
            }
        }
        binding.fuelSpinner.setSelection(0);
    }

    /**
     * Uses the hour unit when preRemind is a whole number of hours, otherwise falls through to
     * minutes. For 90 minutes the hour count is 1, and 3,600,000 % 5,400,000 is not zero.
     */
    public final void selectHourPreRemind(ReminderModel_Save reminder, long hour, long minute) {
        if (hour > 0) {
            if (((long) hour * 60 * 60 * 1000) % reminder.preRemind == 0) {
                binding.fuelSpinner.setSelection(2);
                binding.mileageInput.setText(String.valueOf(hour));
                return;
            }
        }
        selectMinutePreRemind(reminder, minute);
    }

    /**
     * Tries the day unit, then hours.
     */
    public final void selectDayPreRemind(ReminderModel_Save reminder, int day, long hour, long minute) {
        if (day > 0) {
            if (((long) day * 24 * 60 * 60 * 1000) % reminder.preRemind == 0) {
                binding.fuelSpinner.setSelection(3);
                binding.mileageInput.setText(String.valueOf(day));
                return;
            }
        }
        selectHourPreRemind(reminder, hour, minute);
    }

    /**
     * Tries the week unit, then days. Example: two weeks is 1,209,600,000 ms, so the count is 2,
     * the remainder is zero, and position 4 is selected.
     */
    public final void selectWeekPreRemind(ReminderModel_Save reminder, int week, int day, long hour, long minute) {
        if (week > 0) {
            if (((long) week * 7 * 24 * 60 * 60 * 1000) % reminder.preRemind == 0) {
                binding.fuelSpinner.setSelection(4);
                binding.mileageInput.setText(String.valueOf(week));
                return;
            }
        }
        selectDayPreRemind(reminder, day, hour, minute);
    }

    /**
     * Tries a 30-day month, then weeks. Callers must pass a non-zero preRemind, because it is the
     * divisor.
     */
    public final void selectMonthPreRemind(ReminderModel_Save reminder, int month, int week, int day, long hour, long minute) {
        if (month > 0) {
            if (((long) month * 30 * 24 * 60 * 60 * 1000) % reminder.preRemind == 0) {
                binding.fuelSpinner.setSelection(5);
                binding.mileageInput.setText(String.valueOf(month));
                return;
            }
        }
        selectWeekPreRemind(reminder, week, day, hour, minute);
    }

    /**
     * Reverses the kilometre save mapping. Texts are set before performClick, so the switch
     * listener builds its summary from the loaded values. performClick toggles insuranceSwitch and
     * runs its listener, which turns periodic mode on from the unchecked default.
     */
    public static void bindKilometers(ReminderFragment fragment, ReminderModel_Save reminder) {
        if (reminder.getPeriodicKilometerEnable() != null && reminder.getPeriodicKilometerEnable()) {
            //enable periodic kilometer switch
            if (reminder.getRemindKilometer() != null) {
                fragment.binding.descriptionInput.setText(String.valueOf(reminder.getRemindKilometer()));
            }
            if (reminder.getRemindStartKilometer() != null) {
                fragment.binding.nameInput.setText(String.valueOf(reminder.getRemindStartKilometer()));
            }
            fragment.binding.insuranceSwitch.performClick();
        } else {
            if (reminder.getRemindKilometer() != null) {
                fragment.binding.nameInput.setText(String.valueOf(reminder.getRemindKilometer()));
            }
        }
    }

    //fill the form from a saved date reminder
    public static void bindReminder(ReminderFragment fragment, ReminderModel_Save reminder) {
        // Zero means no pre-remind, so the spinner keeps its initial selection. The check also
        // keeps the chain's modulo from dividing by zero.
        if (reminder.preRemind != 0) {
            //pick the largest unit that divides the pre-remind time exactly
            int preRemindYear = (int) (reminder.preRemind / (12L * 30 * 24 * 60 * 60 * 1000));
            int preRemindMonth = (int) (reminder.preRemind / (30L * 24 * 60 * 60 * 1000));
            int preRemindWeek = (int) (reminder.preRemind / (long) (7 * 24 * 60 * 60 * 1000));
            int preRemindDay = (int) (reminder.preRemind / (24 * 60 * 60 * 1000));
            long preRemindHour = (reminder.preRemind / (60 * 60 * 1000));
            long preRemindMinute = (reminder.preRemind / (60 * 1000));

            // Example: 31,104,000,000 ms is one 360-day year, so the year count is 1, the
            // remainder is zero, and position 6 with text "1" is shown. Any other value goes down
            // the month-to-minute chain.
            if (preRemindYear > 0) {
                long remainder = ((long) preRemindYear * 12 * 30 * 24 * 60 * 60 * 1000) % reminder.preRemind;
                if (remainder == 0) {
                    fragment.binding.fuelSpinner.setSelection(6);
                    fragment.binding.mileageInput.setText(String.valueOf(preRemindYear));
                } else {
                    fragment.selectMonthPreRemind(reminder, preRemindMonth, preRemindWeek, preRemindDay, preRemindHour, preRemindMinute);
                }
            } else {
                fragment.selectMonthPreRemind(reminder, preRemindMonth, preRemindWeek, preRemindDay, preRemindHour, preRemindMinute);
            }
        }

        // A fresh clock reading, so the past checks below compare against the moment of binding
        // and not against when the form was created.
        fragment.currentDateTime = new PersianCalendar();
        if (reminder.getRemindDate() != null) {
            fragment.remindDateTime.setTimeInMillis(reminder.getRemindDate());
            // Shown as Persian year/month/day with the zero-based month plus one, the same format
            // the date picker writes. A date at or before now is marked with thumbColor.
            String resultText = fragment.remindDateTime.persianYear + "/" + (fragment.remindDateTime.persianMonth + 1) + "/" + fragment.remindDateTime.persianDay;
            fragment.binding.priceLabel.setText(resultText);
            fragment.dateSelected = true;
            if (fragment.currentDateTime.getTimeInMillis() >= reminder.getRemindDate()) {
                fragment.binding.priceLabel.setTextColor(fragment.getResources().getColor(R.color.thumbColor));
            }
        }

        // Uses a strict comparison, so a remind time exactly equal to now marks the date label but
        // not the time label.
        if (fragment.currentDateTime.getTimeInMillis() > reminder.getRemindDate()) {
            fragment.binding.dateLabel.setTextColor(fragment.getResources().getColor(R.color.thumbColor));
        }

        // Replaces the fixed prompt from initViews with the stored hour and minute, and marks
        // timeSet so that saving again keeps remindTimeSet true.
        fragment.remindDateTime.setTimeInMillis(reminder.getRemindDate());
        String resultText = "ساعت " + fragment.remindDateTime.get(HOUR_OF_DAY) + " و " + fragment.remindDateTime.get(MINUTE) + " دقیقه";
        fragment.binding.dateLabel.setText(resultText);
        fragment.timeSet = true;

        if (reminder.getWeeklyPeriodicEnable()) {

            fragment.binding.sharedSwitch.setChecked(true);
            fragment.binding.extrasLayout.setVisibility(View.VISIBLE);
            //set days
            String days = reminder.getWeeklyPeriodicDate();
            // The string is only read when it has exactly seven characters. Index 0 is set both
            // ways, because its default is active. Indices 1 to 6 default to inactive, so they are
            // only ever switched on here.
            if (days != null && days.length() == 7) {
                if (days.charAt(0) == '1') {
                    fragment.binding.photoIcon.setBackgroundResource(R.drawable.day_active);
                    fragment.weekDays[0] = true;
                } else {
                    fragment.binding.photoIcon.setBackgroundResource(R.drawable.day_deactive);
                    fragment.weekDays[0] = false;
                }
                if (days.charAt(1) == '1') {
                    fragment.binding.cameraIcon.setBackgroundResource(R.drawable.day_active);
                    fragment.weekDays[1] = true;
                }
                if (days.charAt(2) == '1') {
                    fragment.binding.galleryIcon.setBackgroundResource(R.drawable.day_active);
                    fragment.weekDays[2] = true;
                }
                if (days.charAt(3) == '1') {
                    fragment.binding.deleteIcon.setBackgroundResource(R.drawable.day_active);
                    fragment.weekDays[3] = true;
                }
                if (days.charAt(4) == '1') {
                    fragment.binding.rotateIcon.setBackgroundResource(R.drawable.day_active);
                    fragment.weekDays[4] = true;
                }
                if (days.charAt(5) == '1') {
                    fragment.binding.cropIcon.setBackgroundResource(R.drawable.day_active);
                    fragment.weekDays[5] = true;
                }
                if (days.charAt(6) == '1') {
                    fragment.binding.flipIcon.setBackgroundResource(R.drawable.day_active);
                    fragment.weekDays[6] = true;
                }

            }
        }

        // Stored text labels map to the month unit (typeSpinner 4) with counts 1, 2, 3, 5, 8 and
        // 12, taken by index from monthlyPeriodOptions. A label that matches none of them leaves
        // the spinner and count unchanged.
        if (reminder.getMonthlyPeriodicEnable()) {

            fragment.binding.autoSwitch.setChecked(true);
            fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
            if (reminder.getMonthlyPeriodicDate() != null && !reminder.getMonthlyPeriodicDate().isEmpty()) {
                if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(fragment.monthlyPeriodOptions.get(0))) {
                    fragment.binding.typeSpinner.setSelection(4);
                    fragment.binding.dateInput.setText(String.valueOf(1));
                } else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(fragment.monthlyPeriodOptions.get(1))) {
                    fragment.binding.typeSpinner.setSelection(4);
                    fragment.binding.dateInput.setText(String.valueOf(2));
                } else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(fragment.monthlyPeriodOptions.get(2))) {
                    fragment.binding.typeSpinner.setSelection(4);
                    fragment.binding.dateInput.setText(String.valueOf(3));
                } else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(fragment.monthlyPeriodOptions.get(3))) {
                    fragment.binding.typeSpinner.setSelection(4);
                    fragment.binding.dateInput.setText(String.valueOf(5));
                } else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(fragment.monthlyPeriodOptions.get(4))) {
                    fragment.binding.typeSpinner.setSelection(4);
                    fragment.binding.dateInput.setText(String.valueOf(8));
                } else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(fragment.monthlyPeriodOptions.get(5))) {
                    fragment.binding.typeSpinner.setSelection(4);
                    fragment.binding.dateInput.setText(String.valueOf(12));
                }
            } else if (reminder.getMonthlyPeriodicTime() != null) {
                // Same decomposition as for preRemind. Example: 10,800,000 ms has zero years,
                // months, weeks and days, then 3 hours with no remainder, so typeSpinner moves to
                // 1 and dateInput gets "3".
                int monthlyPeriodYear = (int) (reminder.getMonthlyPeriodicTime() / (12L * 30 * 24 * 60 * 60 * 1000));
                int monthlyPeriodMonth = (int) (reminder.getMonthlyPeriodicTime() / (30L * 24 * 60 * 60 * 1000));
                int monthlyPeriodWeek = (int) (reminder.getMonthlyPeriodicTime() / (long) (7 * 24 * 60 * 60 * 1000));
                int monthlyPeriodDay = (int) (reminder.getMonthlyPeriodicTime() / (24 * 60 * 60 * 1000));
                long monthlyPeriodHour = (reminder.getMonthlyPeriodicTime() / (60 * 60 * 1000));
                long monthlyPeriodMinute = (reminder.getMonthlyPeriodicTime() / (60 * 1000));

                if (monthlyPeriodYear > 0) {
                    long remainder = ((long) monthlyPeriodYear * 12 * 30 * 24 * 60 * 60 * 1000) % reminder.getMonthlyPeriodicTime();
                    if (remainder == 0) {
                        fragment.binding.typeSpinner.setSelection(5);
                        fragment.binding.dateInput.setText(String.valueOf(monthlyPeriodYear));
                    } else {
                        fragment.setMonthlyPeriodMonth(reminder, monthlyPeriodMonth, monthlyPeriodWeek, monthlyPeriodDay, monthlyPeriodHour, monthlyPeriodMinute);
                    }
                } else {
                    fragment.setMonthlyPeriodMonth(reminder, monthlyPeriodMonth, monthlyPeriodWeek, monthlyPeriodDay, monthlyPeriodHour, monthlyPeriodMinute);
                }
            }
        }
    }

    /**
     * End of the repeat-interval chain. Unlike the pre-remind chain, where index 0 means disabled,
     * here it means minutes, so it is selected even when nothing matched and dateInput is left as
     * it was. A zero interval makes every count zero, so no modulo runs.
     */
    public final void setMonthlyPeriodMinute(ReminderModel_Save reminder, long minute) {
        if (minute > 0) {
            long remainder = ((long) minute * 60 * 1000) % reminder.getMonthlyPeriodicTime();
            if (remainder == 0) {
                binding.typeSpinner.setSelection(0);
                binding.dateInput.setText(String.valueOf(minute));
                return;
            }
        }
        binding.typeSpinner.setSelection(0);
    }

    /**
     * Picks the hour unit when the interval is a whole number of hours, otherwise falls through to
     * minutes.
     */
    public final void setMonthlyPeriodHour(ReminderModel_Save reminder, long hour, long minute) {
        if (hour > 0) {
            long remainder = ((long) hour * 60 * 60 * 1000) % reminder.getMonthlyPeriodicTime();
            if (remainder == 0) {
                binding.typeSpinner.setSelection(1);
                binding.dateInput.setText(String.valueOf(hour));
                return;
            }
        }
        setMonthlyPeriodMinute(reminder, minute);
    }

    /**
     * Tries the day unit, then hours.
     */
    public final void setMonthlyPeriodDay(ReminderModel_Save reminder, int day, long hour, long minute) {
        if (day > 0) {
            long remainder = ((long) day * 24 * 60 * 60 * 1000) % reminder.getMonthlyPeriodicTime();
            if (remainder == 0) {
                binding.typeSpinner.setSelection(2);
                binding.dateInput.setText(String.valueOf(day));
                return;
            }
        }
        setMonthlyPeriodHour(reminder, hour, minute);
    }

    /**
     * Tries the week unit, then days.
     */
    public final void setMonthlyPeriodWeek(ReminderModel_Save reminder, int week, int day, long hour, long minute) {
        if (week > 0) {
            long remainder = ((long) week * 7 * 24 * 60 * 60 * 1000) % reminder.getMonthlyPeriodicTime();
            if (remainder == 0) {
                binding.typeSpinner.setSelection(3);
                binding.dateInput.setText(String.valueOf(week));
                return;
            }
        }
        setMonthlyPeriodDay(reminder, day, hour, minute);
    }

    /**
     * Tries a 30-day month, then weeks. Example: 7,776,000,000 ms is 3 months exactly, so position
     * 4 with "3" is shown.
     */
    public final void setMonthlyPeriodMonth(ReminderModel_Save reminder, int month, int week, int day, long hour, long minute) {
        if (month > 0) {
            long remainder = ((long) month * 30 * 24 * 60 * 60 * 1000) % reminder.getMonthlyPeriodicTime();
            if (remainder == 0) {
                binding.typeSpinner.setSelection(4);
                binding.dateInput.setText(String.valueOf(month));
                return;
            }
        }
        setMonthlyPeriodWeek(reminder, week, day, hour, minute);
    }

    /**
     * A PendingIntent is matched by request code and by the intent's action and target, not by
     * extras, so cancelling needs the same code and action used at scheduling. FLAG_UPDATE_CURRENT
     * returns the existing PendingIntent or creates one. Both the PendingIntent and any
     * AlarmManager entry are cancelled, once for the request code and once for its negation.
     * requestCode is unboxed by the negation, so it must not be null.
     */
    public final void cancelAlarm(Integer requestCode, String viewT, AlarmManager alarmManager, Intent reminderIntent) {
        // Only "m" changes the action. For any other value, including the empty string, the intent
        // keeps whatever action it already carries.
        if (!viewT.isEmpty() && viewT.equalsIgnoreCase("m")) {
            reminderIntent.setAction(viewT);
        }
        //cancel alarm registered with the request code
        PendingIntent reminderPendingIntent = PendingIntent.getBroadcast(activity, requestCode, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        reminderPendingIntent.cancel();
        alarmManager.cancel(reminderPendingIntent);

        //cancel alarm registered with the negated request code
        PendingIntent zeroReminderPendingIntent = PendingIntent.getBroadcast(activity, -requestCode, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        zeroReminderPendingIntent.cancel();
        alarmManager.cancel(zeroReminderPendingIntent);
    }

    public final void cancelWeeklyAlarms(Integer requestCode, String viewT, AlarmManager alarmManager, Intent reminderIntent) {
        // One pass per weekday slot, with actions "w0" to "w6", each cancelled under the request
        // code and its negation. The shared intent is left with action "w6" afterwards.
        for (int i = 0; i < 7; i++) {
            reminderIntent.setAction(viewT + String.valueOf(i));
            //cancel alarm registered with the request code
            PendingIntent reminderPendingIntent = PendingIntent.getBroadcast(activity, requestCode, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            reminderPendingIntent.cancel();
            alarmManager.cancel(reminderPendingIntent);

            //cancel alarm registered with the negated request code
            PendingIntent zeroReminderPendingIntent = PendingIntent.getBroadcast(activity, -requestCode, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            zeroReminderPendingIntent.cancel();
            alarmManager.cancel(zeroReminderPendingIntent);
        }

    }
}
