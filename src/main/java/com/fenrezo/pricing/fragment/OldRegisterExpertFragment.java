/*
 * Shows and submits a form for registering as an expert: job and province spinners plus name,
 * family and phone fields. On view creation it binds the views, fills the spinners from string
 * arrays and prefills the form from ExpertInfoStore. The confirm click runs validateInput, which
 * copies the fields into expertInfo through collectInput and normalizes the phone, and then
 * submitRegistration sends those values with the coin key and a signed coin count through
 * ApiClient. The expertInfo field is the state these steps share, and w() also collects it and
 * saves it back to the store.
 */
package com.fenrezo.pricing.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.activity.SplashActivity;
import com.fenrezo.pricing.store.CoinManager;
import com.fenrezo.pricing.store.ExpertInfoStore;
import com.fenrezo.pricing.dialog.NetworkErrorDialog;
import com.fenrezo.pricing.model.CoinBalance;
import com.fenrezo.pricing.model.CoinResponse;
import com.fenrezo.pricing.model.ExpertInfo;
import com.fenrezo.pricing.util.ActionCallback;
import com.fenrezo.pricing.util.AppConfig;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.CoinCalculator;
import com.fenrezo.pricing.network.ApiClient;
import com.velvelio.ui.message.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OldRegisterExpertFragment extends BaseFragment2 {

    /**
     * Stays null until fillForm finds stored data or collectInput creates one; validation and
     * submission read values from here, not from the views.
     */
    private ExpertInfo expertInfo;

    @BindView(R.id.jobSpinner)          Spinner jobSpinner;

    @BindView(R.id.provinceSpinner)     Spinner provinceSpinner;

    /**
     * Holds jobET and is visible only while the last job entry is selected, or after fillForm
     * finds a stored job that is not in the list.
     */
    @BindView(R.id.jobETContainer)      View jobETContainer;
    @BindView(R.id.jobET)               EditText jobET;

    @BindView(R.id.nameET)              EditText nameET;
    @BindView(R.id.familyET)            EditText familyET;
    @BindView(R.id.phoneET)             EditText phoneET;

    @BindView(R.id.confirm)             View confirm;

    public OldRegisterExpertFragment() {
        super("RegisterExpertFragment");
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_register_expert, container, false);

        // The views must be inflated before binding, because binding looks them up by id inside
        // rootView.
        ButterKnife.bind(OldRegisterExpertFragment.this, rootView);

        // setupSpinners must run before fillForm, since fillForm reads the job adapter's count and
        // selects positions in both spinners.
        setupSpinners();
        fillForm();

        return rootView;
    }



    private void setupSpinners() {
        final ArrayAdapter<String> jobArrayAdapter = new ArrayAdapter<>(m(), R.layout.adapter_text_view_gravity_right, n().getStringArray(R.array.jobs));
        jobSpinner.setAdapter(jobArrayAdapter);

        ArrayAdapter<String> provinceArrayAdapter = new ArrayAdapter<>(m(), R.layout.adapter_text_view_gravity_right, n().getStringArray(R.array.province));
        provinceSpinner.setAdapter(provinceArrayAdapter);

        jobSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // the last job entry lets the user type a custom job
                if(arg2 == jobArrayAdapter.getCount()-1)              jobETContainer.setVisibility(View.VISIBLE);
                else                                                jobETContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    private void fillForm() {
        expertInfo = ExpertInfoStore.getInstance().load();
        if(expertInfo ==null)                return;

        // Declared outside the loop so that after the loop it shows whether a match was found: it
        // equals the count only when no entry matched.
        int i=0;

        String jobTitle = expertInfo.getJob();
        if(!TextUtils.isEmpty(jobTitle)) {
            for (; i < jobSpinner.getAdapter().getCount(); i++) {
                // The match ignores case and the first matching entry wins; position 0 can match
                // too if its text equals the job.
                if(jobTitle.equalsIgnoreCase((String) jobSpinner.getItemAtPosition(i))) {
                    jobSpinner.setSelection(i);
                    break;
                }
            }

            // not a listed job: select the custom entry and show the typed text
            if(i == jobSpinner.getAdapter().getCount()) {
                // With 5 job entries and no match, i ends at 5, so position 4 (the custom entry)
                // is selected.
                jobSpinner.setSelection(i - 1);
                jobETContainer.setVisibility(View.VISIBLE);

                jobET.setText(jobTitle);
            }

        }

        // The province is stored as a spinner position, not a name; validateInput treats position
        // 0 as not chosen.
        provinceSpinner.setSelection(expertInfo.getProvince());


        if(!TextUtils.isEmpty(expertInfo.getName())) {
            nameET.setText(expertInfo.getName());
        }
        if(!TextUtils.isEmpty(expertInfo.getFamily())) {
            familyET.setText(expertInfo.getFamily());
        }
        if(!TextUtils.isEmpty(expertInfo.getPhone())) {
            phoneET.setText(expertInfo.getPhone());
        }
    }

    /**
     * Validation also fills expertInfo, so submitRegistration sends the values it checked,
     * including the normalized phone.
     */
    @OnClick(R.id.confirm) void confirmClicked() {
        if (!validateInput())            return;

        submitRegistration();
    }

    private void submitRegistration() {
        // Keeps confirm disabled for 10 seconds to block repeated submits; the timer re-enables it
        // whatever the response.
        disableTemporarily(confirm);
        ToastUtil.show(a(R.string.please_wait));

        // The callbacks use this context for strings and toasts, so those still run when the
        // activity check below returns early.
        final Context appContext = k().getApplicationContext();
        CoinBalance coinBalance = CoinManager.getInstance().getBalance();

        // The raw coin count is not passed, only its signature from CoinCalculator.sign, next to
        // the balance key.
        ApiClient.registerExpert(k().getPackageName(), AppUtils.getDeviceId(), expertInfo.getJob(), expertInfo.getName(), expertInfo.getFamily(), expertInfo.getPhone(), expertInfo.getProvince(),
                coinBalance.getKey(), CoinCalculator.sign(CoinCalculator.secretFor(k()), String.valueOf(coinBalance.getCount())),
                new Callback<CoinResponse>() {
                    @Override
                    public void success(CoinResponse coinResponse, Response response) {
                        if (coinResponse != null) {
                            // Records the version code at which registration succeeded, and only
                            // when the response is not null.
                            AppConfig.getInstance().setExpertRegisteredVersion(AppUtils.getVersionCode(appContext));

                            ToastUtil.show(appContext.getString(R.string.saved));
                            SplashActivity.applyCoinResponse(coinResponse, false);
                        } else {
                            ToastUtil.showError(appContext.getString(R.string.error_occurred_please_try_later));
                        }

                        final FragmentActivity activity = m();
                        // Both outcomes of a successful call close the screen through
                        // onBackPressed, but only when an activity is present and r() returns
                        // true.
                        if (activity == null || !r())          return;

                        activity.onBackPressed();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        final FragmentActivity activity = m();
                        if (activity == null || !r())          return;

                        // The retry calls submitRegistration again, which disables confirm again
                        // and resends the current expertInfo.
                        new NetworkErrorDialog(activity, a(R.string.network_error_please_retry_after_internet_check), new ActionCallback(activity) {
                            @Override
                            public void onAction() {
                                submitRegistration();
                            }
                        }).show();
                    }
                });
    }

    private void disableTemporarily(final View button) {
        button.setEnabled(false);
        // The no-argument Handler posts to the calling thread's looper, which here is the click's
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 10000);
    }

    /**
     * Position 0 stores an empty job, the last position stores the trimmed text of jobET, and any
     * other stores the item text; with 5 entries, index is 4.
     */
    void collectInput() {
        if(expertInfo == null)            expertInfo = new ExpertInfo();

        int index = jobSpinner.getAdapter().getCount() - 1;
        int carIndex = jobSpinner.getSelectedItemPosition();
        if(carIndex == 0)                expertInfo.setJob("");
        else if(carIndex == index)                expertInfo.setJob(jobET.getText().toString().trim());
        else                expertInfo.setJob((String) jobSpinner.getSelectedItem());

        expertInfo.setName(nameET.getText().toString().trim());
        expertInfo.setFamily(familyET.getText().toString().trim());
        expertInfo.setPhone(phoneET.getText().toString().trim());

        // Stored as a position; position 0 fails validation.
        expertInfo.setProvince(provinceSpinner.getSelectedItemPosition());
    }

    private void hideKeyboard() {
        // Returns before calling m() when r() is false; the keyboard is hidden only when some view
        // has focus.
        if(!r())        return;

        InputMethodManager imm = (InputMethodManager)m().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(m().getCurrentFocus()!= null) {
            imm.hideSoftInputFromWindow(m().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Checks run in the order job, name, family, phone, phone format, province; the first failure
     * shows its message, moves focus when it can and returns false.
     */
    private boolean validateInput() {
        hideKeyboard();
        collectInput();

        if(TextUtils.isEmpty(expertInfo.getJob())) {
            // A hidden custom field means no job was picked, so a toast is shown; otherwise the
            // typed job is empty and the error goes on jobET.
            if(jobETContainer.getVisibility()== View.GONE) {
                ToastUtil.showError(a(R.string.please_select_job));
            } else {
                jobET.requestFocus();
                jobET.setError(a(R.string.please_enter_job));
            }

            return false;
        }

        if(TextUtils.isEmpty(expertInfo.getName())) {
            nameET.requestFocus();
            nameET.setError(a(R.string.please_enter_name));

            return false;
        }

        if(TextUtils.isEmpty(expertInfo.getFamily())) {
            familyET.requestFocus();
            familyET.setError(a(R.string.please_enter_family));

            return false;
        }

        if(TextUtils.isEmpty(expertInfo.getPhone())) {
            phoneET.requestFocus();
            phoneET.setError(a(R.string.please_enter_phone));

            return false;
        }

        // normalize international prefixes to the local mobile form
        if(expertInfo.getPhone().startsWith("98"))                expertInfo.setPhone("0" + expertInfo.getPhone().substring(2));
        // Drops one leading zero, so "0091..." becomes "091...".
        if(expertInfo.getPhone().startsWith("00"))                expertInfo.setPhone(expertInfo.getPhone().substring(1));
        // After normalizing, the phone must start with "09" and be exactly 11 characters;
        // "09121234567" passes.
        if(!expertInfo.getPhone().startsWith("09") ||                expertInfo.getPhone().length() != 11) {
            phoneET.requestFocus();
            phoneET.setError(a(R.string.please_correct_phone));

            return false;
        }

        if(expertInfo.getProvince() == 0) {
            ToastUtil.showError(a(R.string.please_select_province));

            return false;
        }

        return true;
    }


    @Override
    public void w() {
        super.w();

        // Copies the current fields into expertInfo and saves them, so typed values are kept even
        // without submitting.
        collectInput();
        ExpertInfoStore.getInstance().save(expertInfo);
    }

    @Override
    protected int getTitleRes() {
        return R.string.register_expert;
    }
}
