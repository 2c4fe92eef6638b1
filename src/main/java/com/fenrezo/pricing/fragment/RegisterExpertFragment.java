/*
 * Form fragment where a user registers as an expert by picking a job and province from spinners
 * and entering a name, family name and phone. onCreateView binds the views, fills the spinners and
 * prefills the fields from the stored ExpertInfo. Confirm runs validateForm, which copies the form
 * into expertInfo through collectFormInput, normalizes the phone and stops at the first invalid
 * field. Only when it passes does submitRegistration send expertInfo to ApiClient with a signed
 * account id. onPause also collects and saves the form, so entries persist between visits.
 */
package com.fenrezo.pricing.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrezo.pricing.api.ApiClient;
import com.fenrezo.pricing.manager.ExpertInfoManager;
import com.fenrezo.pricing.manager.UserAccountManager;
import com.fenrezo.pricing.model.ExpertInfo;
import com.fenrezo.pricing.model.UserAccount;
import com.fenrezo.pricing.util.AppInfo;
import com.fenrezo.pricing.util.SignUtils;
import com.velvelio.ui.toast.ToastHelper;

public class RegisterExpertFragment
        extends BaseFragment {
    /**
     * Shared by the form and the request: collectFormInput writes it, submitRegistration and the
     * retry path read it, and onPause persists it.
     */
    private ExpertInfo expertInfo;
    @BindView(value = 2131689790)
    View confirm;
    @BindView(value = 2131689784)
    View jobETContainer;
    @BindView(value = 2131689785)
    EditText jobET;
    @BindView(value = 2131689783)
    Spinner jobSpinner;
    @BindView(value = 2131689789)
    Spinner provinceSpinner;
    @BindView(value = 2131689786)
    EditText familyET;
    @BindView(value = 2131689787)
    EditText nameET;
    @BindView(value = 2131689788)
    EditText phoneET;

    public RegisterExpertFragment() {
        super("RegisterExpertFragment");
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.rootView = paramLayoutInflater.inflate(2130903121, paramViewGroup, false);
        // Binding must come before setupSpinners and populateFields, which both use the bound
        // views.
        ButterKnife.bind(this, this.rootView);

        setupSpinners();
        populateFields();
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return 2131231014;
    }

    private void setupSpinners() {
        final ArrayAdapter localArrayAdapter1 = new ArrayAdapter(getActivity(), 2130903089, this.getResources().getStringArray(2131623938));
        this.jobSpinner.setAdapter(localArrayAdapter1);
        ArrayAdapter localArrayAdapter2 = new ArrayAdapter(this.getActivity(), 2130903089, this.getResources().getStringArray(2131623939));
        this.provinceSpinner.setAdapter(localArrayAdapter2);
        // The job adapter is passed in so the listener can tell when its last entry is selected.
        jobSpinner.setOnItemSelectedListener(new RegisterExpertFragment$1(this, localArrayAdapter1));
    }

    private void populateFields() {
        this.expertInfo = ExpertInfoManager.getInstance().getExpertInfo();
        if (this.expertInfo != null) {
            String str = this.expertInfo.getJob();
            if (!TextUtils.isEmpty(str)) {
                int i = 0;
                // Case-insensitive search for the stored job among the spinner entries; on a
                // match, i stops below the count.
                while (i < this.jobSpinner.getAdapter().getCount()) {
                    if (str.equalsIgnoreCase((String) this.jobSpinner.getItemAtPosition(i))) {
                        this.jobSpinner.setSelection(i);
                        break;
                    }
                    i += 1;
                }
                // A job not in the list selects the last entry and goes into the free-text field
                if (i == this.jobSpinner.getAdapter().getCount()) {
                    Spinner localSpinner = jobSpinner;
                    localSpinner.setSelection(i - 1);
                    this.jobETContainer.setVisibility(View.VISIBLE);
                    this.jobET.setText(str);
                }
            }
            // Province is stored as a spinner position, the same value collectFormInput writes
            // back.
            this.provinceSpinner.setSelection(this.expertInfo.getProvince());
            if (!TextUtils.isEmpty(this.expertInfo.getName())) {
                this.nameET.setText(this.expertInfo.getName());
            }
            if (!TextUtils.isEmpty(this.expertInfo.getFamily())) {
                this.familyET.setText(this.expertInfo.getFamily());
            }
            if (!TextUtils.isEmpty(this.expertInfo.getPhone())) {
                this.phoneET.setText(this.expertInfo.getPhone());
            }
        }
    }

    @OnClick(value = {2131689790})
    void confirmClicked() {
        if (validateForm()) {
            submitRegistration();
        }
    }

    final void submitRegistration() {
        // Disabling first blocks repeated submissions while the request is pending; the view comes
        // back on its own after the delay.
        disableTemporarily(this.confirm);
        ToastHelper.showMessage(this.getString(2131230980));
        UserAccount account = UserAccountManager.getInstance().getAccount();
        // Sends expertInfo as last filled by collectFormInput, so a retry resends the same data;
        // the account id is signed with a key from SignUtils and sent with the account token.
        ApiClient.registerExpert(this.getContext().getPackageName(), AppInfo.getClientId(), this.expertInfo.getJob(), this.expertInfo.getName(), this.expertInfo.getFamily(), this.expertInfo.getPhone(), this.expertInfo.getProvince(), account.getToken(), SignUtils.sign(SignUtils.getKey(this.getContext()), String.valueOf(account.getId())), new RegisterExpertFragment$2(this));
    }

    private void disableTemporarily(View paramView) {
        paramView.setEnabled(false);
        // 10000 ms, so the button is re-enabled after ten seconds whatever the request's outcome.
        new Handler().postDelayed(new RegisterExpertFragment$3(this, paramView), 10000L);
    }

    void collectFormInput() {
        if (this.expertInfo == null) {
            this.expertInfo = new ExpertInfo();
        }
        int i = this.jobSpinner.getAdapter().getCount();
        int j = this.jobSpinner.getSelectedItemPosition();
        // Position 0 counts as no job and stores an empty string, which validateForm rejects, and
        // the last position takes the typed text; with six entries, position 5 reads jobET and
        // positions 1 to 4 store the entry itself.
        if (j == 0) {
            this.expertInfo.setJob("");
        } else if (j == i - 1) {
            this.expertInfo.setJob(this.jobET.getText().toString().trim());
        } else {
            this.expertInfo.setJob((String) this.jobSpinner.getSelectedItem());
        }
        this.expertInfo.setName(this.nameET.getText().toString().trim());
        this.expertInfo.setFamily(this.familyET.getText().toString().trim());
        this.expertInfo.setPhone(this.phoneET.getText().toString().trim());
        // Stores the position, not the text, so 0 here means no province and is rejected by
        // validateForm.
        this.expertInfo.setProvince(this.provinceSpinner.getSelectedItemPosition());
    }

    private void hideKeyboard() {
        if (isAdded()) {
            // Gets the input method service by its string name; hiding needs the focused view's
            // window token, so nothing happens when no view has focus.
            InputMethodManager localInputMethodManager = (InputMethodManager) this.getActivity().getSystemService("input_method");
            if (this.getActivity().getCurrentFocus() != null) {
                localInputMethodManager.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    private boolean validateForm() {
        hideKeyboard();
        // Collecting first means the checks below test trimmed text and the current spinner
        // positions.
        this.collectFormInput();
        if (TextUtils.isEmpty(this.expertInfo.getJob())) {
            // 8 is View.GONE: the free-text field is hidden, so the empty job came from the
            // spinner and a toast is shown instead of a field error.
            if (this.jobETContainer.getVisibility() == 8) {
                ToastHelper.showError(this.getString(2131230977));
            } else {
                this.jobET.requestFocus();
                this.jobET.setError(this.getString(2131230970));
            }
        } else if (TextUtils.isEmpty(this.expertInfo.getName())) {
            this.nameET.requestFocus();
            this.nameET.setError(this.getString(2131230971));
        } else if (TextUtils.isEmpty(this.expertInfo.getFamily())) {
            this.familyET.requestFocus();
            this.familyET.setError(this.getString(2131230969));
        } else if (TextUtils.isEmpty(this.expertInfo.getPhone())) {
            this.phoneET.requestFocus();
            this.phoneET.setError(this.getString(2131230973));
        } else {
            // Normalize the number to the local 09xxxxxxxxx form
            if (this.expertInfo.getPhone().startsWith("98")) {
                // For example, 989121234567 becomes 09121234567, and 009121234567 becomes
                // 09121234567 at the next step.
                this.expertInfo.setPhone("0" + this.expertInfo.getPhone().substring(2));
            }
            if (this.expertInfo.getPhone().startsWith("00")) {
                this.expertInfo.setPhone(this.expertInfo.getPhone().substring(1));
            }
            // The normalized number must start with 09 and be exactly 11 characters long, so
            // 0912123456, with 10 characters, fails here.
            if (!this.expertInfo.getPhone().startsWith("09") || this.expertInfo.getPhone().length() != 11) {
                this.phoneET.requestFocus();
                this.phoneET.setError(this.getString(2131230967));
            } else if (this.expertInfo.getProvince() == 0) {
                ToastHelper.showError(this.getString(2131230978));
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        // Saving on pause keeps unsubmitted entries, which populateFields restores the next time
        // the view is created.
        super.onPause();
        this.collectFormInput();
        ExpertInfoManager.getInstance().saveExpertInfo(this.expertInfo);
    }
}
