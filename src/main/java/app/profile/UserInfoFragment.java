/*
 * A profile form fragment that shows a user's details, lets the user edit them, and reports the
 * outcome to its parent fragment. onAttach takes the parent as a UserProfileCallback, and
 * onViewCreated sets the dirty flag from editable, fills the fields from user, then wires the
 * buttons and the date picker. The birthday and sexIndex fields hold the form state that the views
 * do not: the date picker writes birthday, and SexSelectedListener writes sexIndex. When the form
 * is dirty, the cancel button writes the fields into an updated or a new profile, stores it
 * through ProfileDatabaseHandler and passes it to the callback; the submit button only clears the
 * dirty flag and passes null.
 */
package app.profile;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.date.DayPickerView;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import app.base.SimpleBindingFragment;
import app.databinding.FormBinding;
import app.prefs.PrefsHelper;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ProfileDatabaseHandler;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.UserProfileCallback;

import app.util.AppUtils;


import java.util.ArrayList;
import java.util.List;

public class UserInfoFragment extends SimpleBindingFragment<FormBinding> {
    /**
     * Supplies the initial value of the binding's dirty flag, which the cancel handler checks
     * before saving.
     */
    public boolean editable = false;
    public UserModel_Save user;
    /**
     * Holds the selected birthday with a zero-based month; it is written as year/(month+1)/day
     * when saved.
     */
    public PersianCalendar birthday = new PersianCalendar();
    // 0: female, 1: male, 2: not set
    public int sexIndex = 0;
    public List<String> sexOptions = new ArrayList();
    /**
     * Set to the parent fragment in onAttach and cleared in onDetach.
     */
    public UserProfileCallback callback;

    /**
     * Builds the sex spinner and copies each non-empty profile field into its view; a null user
     * leaves the text fields as they are and selects the placeholder.
     */
    public final void fillUserData() {
        // The order of the options matters: SexSelectedListener and the setSelection calls below
        // rely on position 0 being the placeholder, 1 the first sex option and 2 the second.
        this.sexOptions = new ArrayList();
        this.sexOptions.add("جنسیت");
        this.sexOptions.add("مرد");
        this.sexOptions.add("زن");
        ArrayAdapter<String> adapter = new ArrayAdapter(this.activity, R.layout.row_spinner_base, this.sexOptions);
        adapter.setDropDownViewResource(R.layout.row_spinner);
        ((FormBinding) this.binding).regionSpinner.setAdapter(adapter);
        ((FormBinding) this.binding).regionSpinner.setOnItemSelectedListener(new SexSelectedListener(this));
        // Sets sexIndex directly as well as the spinner selection, so the value is correct even if
        // setSelection does not fire the listener.
        UserModel_Save userModel_Save = this.user;
        if (userModel_Save != null) {
            if (userModel_Save.getSex() != null) {
                if (this.user.sex.equals("مرد")) {
                    this.sexIndex = 1;
                    ((FormBinding) this.binding).regionSpinner.setSelection(1);
                } else if (this.user.sex.equals("زن")) {
                    this.sexIndex = 0;
                    ((FormBinding) this.binding).regionSpinner.setSelection(2);
                } else {
                    this.sexIndex = 2;
                    ((FormBinding) this.binding).regionSpinner.setSelection(0);
                }
            } else {
                this.sexIndex = 2;
                ((FormBinding) this.binding).regionSpinner.setSelection(0);
            }
        } else {
            this.sexIndex = 2;
            ((FormBinding) this.binding).regionSpinner.setSelection(0);
        }
        UserModel_Save userModel_Save2 = this.user;
        if (userModel_Save2 != null) {
            // Profile fields map to views as named here: name to cityInput, last name to
            // addressInput, national code to codeInput, licence number to phoneInput, bio to
            // nameInput and birthday to codeLabel.
            if (userModel_Save2.getName() != null && !this.user.getName().isEmpty()) {
                ((FormBinding) this.binding).cityInput.setText(this.user.getName());
            }
            if (this.user.getLast_name() != null && !this.user.getLast_name().isEmpty()) {
                ((FormBinding) this.binding).addressInput.setText(this.user.getLast_name());
            }
            // Unlike the other fields, the national code is copied when it is empty and skipped
            // only when null.
            if (this.user.getNation_code() != null) {
                ((FormBinding) this.binding).codeInput.setText(this.user.getNation_code());
            }
            if (this.user.getDrive_licence_number() != null && !this.user.getDrive_licence_number().isEmpty()) {
                ((FormBinding) this.binding).phoneInput.setText(this.user.getDrive_licence_number());
            }
            if (this.user.getBirthday() != null && !this.user.getBirthday().isEmpty()) {
                // The stored birthday is year/month/day with a one-based month; "1370/5/12"
                // becomes setPersianDate(1370, 4, 12). A part that is not a number throws
                // NumberFormatException, which the try block in onViewCreated catches.
                String[] birthDay = this.user.getBirthday().split("\\/");
                if (birthDay.length == 3) {
                    this.birthday.setPersianDate(Integer.valueOf(birthDay[0]).intValue(), Integer.valueOf(birthDay[1]).intValue() - 1, Integer.valueOf(birthDay[2]).intValue());
                    ((FormBinding) this.binding).codeLabel.setText(this.birthday.persianDay + " " + this.birthday.getPersianMonthName() + " " + this.birthday.persianYear);
                } else {
                    String[] birthDay2 = this.user.getBirthday().split("/");
                    if (birthDay2.length == 3) {
                        this.birthday.setPersianDate(Integer.valueOf(birthDay2[0]).intValue(), Integer.valueOf(birthDay2[1]).intValue() - 1, Integer.valueOf(birthDay2[2]).intValue());
                        ((FormBinding) this.binding).codeLabel.setText(this.birthday.persianDay + " " + this.birthday.getPersianMonthName() + " " + this.birthday.persianYear);
                    }
                }
            }
            if (this.user.getBio() != null && !this.user.getBio().isEmpty()) {
                ((FormBinding) this.binding).nameInput.setText(this.user.getBio());
            }
            if (this.user.getEmail() != null && !this.user.getEmail().isEmpty()) {
                ((FormBinding) this.binding).emailInput.setText(this.user.getEmail());
            }
        }
    }

    /**
     * Must run after fillUserData, since the date picker opens on the birthday that fillUserData
     * may have set.
     */
    public final void bindListeners() {
        ((FormBinding) this.binding).codeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current birthday; its month argument is zero-based, like
                // the one stored in birthday.
                DatePickerDialog picker = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
                        UserInfoFragment.this.birthday.setPersianDate(year, month, day);
                        ((FormBinding) UserInfoFragment.this.binding).codeLabel.setText("  " + UserInfoFragment.this.birthday.persianDay + " " + UserInfoFragment.this.birthday.getPersianMonthName() + " " + UserInfoFragment.this.birthday.persianYear + "  ");
                    }
                }, UserInfoFragment.this.birthday.persianYear, UserInfoFragment.this.birthday.persianMonth, UserInfoFragment.this.birthday.persianDay);
                // Follows the app's night mode setting and rejects dates before the first day of
                // year 1300.
                picker.darkTheme = PrefsHelper.isNightModeState();
                picker.fontName = "iransans-fanum_Light";
                PersianCalendar minDate = new PersianCalendar();
                minDate.setPersianDate(1300, 0, 1);
                picker.minDate = minDate;
                DayPickerView pickerController = picker.dayPickerView;
                // The day picker view may not exist yet, so it is refreshed only when present.
                if (pickerController != null) {
                    pickerController.onChange();
                }
                // Shown through the child fragment manager, which ties the dialog to this
                // fragment.
                picker.show(UserInfoFragment.this.getChildFragmentManager(), "dialog");
            }
        });
        ((FormBinding) this.binding).cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved unless the form is dirty; saving also clears the flag and
                // applies the binding at once.
                if (((FormBinding) UserInfoFragment.this.binding).dirty) {
                    ((FormBinding) UserInfoFragment.this.binding).setDirty(false);
                    ((FormBinding) UserInfoFragment.this.binding).executePendingBindings();
                    // An existing user is updated in place, and a new UserModel_Save is created
                    // only when there is none.
                    if (UserInfoFragment.this.user != null) {
                        UserInfoFragment.this.user.setBio(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).nameInput.getText()));
                        UserInfoFragment.this.user.setEmail(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).emailInput.getText()));
                        UserInfoFragment.this.user.setName(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).cityInput.getText()));
                        UserInfoFragment.this.user.setLast_name(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).addressInput.getText()));
                        UserInfoFragment.this.user.setNation_code(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).codeInput.getText()));
                        UserInfoFragment.this.user.setDrive_licence_number(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).phoneInput.getText()));
                        // Writes the month one-based, e.g. year 1370 with persianMonth 4 and day
                        // 12 gives "1370/5/12", which fillUserData can parse back.
                        UserInfoFragment.this.user.setBirthday(UserInfoFragment.this.birthday.persianYear + "/" + (UserInfoFragment.this.birthday.persianMonth + 1) + "/" + UserInfoFragment.this.birthday.persianDay);
                        switch (UserInfoFragment.this.sexIndex) {
                            case 0:
                                UserInfoFragment.this.user.setSex("1");
                                break;
                            case 1:
                                UserInfoFragment.this.user.setSex("2");
                                break;
                            case 2:
                                UserInfoFragment.this.user.setSex(null);
                                break;
                        }
                        // The database write runs as an async task, and the callback below is
                        // notified without waiting for it to finish.
                        new ProfileDatabaseHandler.updateUserProfile(UserInfoFragment.this.user).execute(new Void[0]);
                        UserInfoFragment.this.callback.onReceive(UserInfoFragment.this.user);
                        return;
                    }
                    UserModel_Save userModel_Save = new UserModel_Save();
                    userModel_Save.setBio(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).nameInput.getText()));
                    userModel_Save.setEmail(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).emailInput.getText()));
                    userModel_Save.setName(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).cityInput.getText()));
                    userModel_Save.setLast_name(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).addressInput.getText()));
                    userModel_Save.setNation_code(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).codeInput.getText()));
                    userModel_Save.setDrive_licence_number(AppUtils.toStringOrEmpty(((FormBinding) UserInfoFragment.this.binding).phoneInput.getText()));
                    userModel_Save.setBirthday(UserInfoFragment.this.birthday.persianYear + "/" + (UserInfoFragment.this.birthday.persianMonth + 1) + "/" + UserInfoFragment.this.birthday.persianDay);
                    switch (UserInfoFragment.this.sexIndex) {
                        case 0:
                            userModel_Save.setSex("2");
                            break;
                        case 1:
                            userModel_Save.setSex("1");
                            break;
                        case 2:
                            userModel_Save.setSex(null);
                            break;
                    }
                    // The new profile is not assigned to user, so a later save from this fragment
                    // instance creates another profile.
                    new ProfileDatabaseHandler.createProfile(userModel_Save).execute(new Void[0]);
                    UserInfoFragment.this.callback.onReceive(userModel_Save);
                }
            }
        });
        ((FormBinding) this.binding).submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FormBinding) UserInfoFragment.this.binding).setDirty(false);
                ((FormBinding) UserInfoFragment.this.binding).executePendingBindings();
                // Null tells the parent that the form closed without a saved profile.
                UserInfoFragment.this.callback.onReceive(null);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement UserProfileCallback, or this cast throws
        // ClassCastException.
        this.callback = (UserProfileCallback) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the parent after detaching.
        this.callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ((FormBinding) this.binding).setHandler(this);
            ((FormBinding) this.binding).setDirty(this.editable);
            // Any exception while filling or wiring the form, including a bad birthday, is
            // printed, and the rest of the setup in this block is skipped.
            fillUserData();
            bindListeners();
            ((FormBinding) this.binding).executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_user_info_frag;
    }
}
