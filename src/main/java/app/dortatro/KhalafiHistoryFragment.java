/*
 * Shows a stored list of violations and lets the user pay one of them. violations and showLoading
 * must be set before the view is created; populateViews then fills the header from the first item
 * and puts the whole list into a ViolationAdapter. A pay tap goes through violationCallback, which
 * checks the bill and saves it as a payment. paymentCallback receives that payment, requests a
 * bill token and starts the payment screen. onActivityResult reads that screen's result, saves a
 * local paid state on success, and asks the server to check the payment through
 * CheckPaymentResponseHandler whenever a payment is held.
 */
package app.dortatro;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.KhalafiActivity;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiHistoryFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;
import com.telnono.lib.mpl.view.PaymentInitiator;

import app.adapter.ViolationAdapter;
import app.base.BindingFragment;
import app.databinding.InquiryBaseBinding;
import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KhalafiHistoryFragment extends BindingFragment {

    /**
     * onActivityResult compares against the literal 44, so a new value here must be mirrored there
     * or payment results are ignored.
     */
    public static int paymentRequestCode = 44;

    public boolean showLoading = false;
    /**
     * Set by paymentCallback and read later by onActivityResult and CheckPaymentResponseHandler;
     * it stays null until a payment is started.
     */
    public PaymentModel_Save payment;
    public KhalafiHistoryFragViewModel viewModel;
    /**
     * The base binding, cast to this layout's type in onViewCreated.
     */
    public InquiryBaseBinding binding23;
    /**
     * Last error code read from the payment screen's result.
     */
    public int errorType;
    /**
     * Must hold at least one item before the view is created, because populateViews reads index 0
     * directly.
     */
    public List<VioInquiryItem> violations;

    /**
     * Used by CheckPaymentResponseHandler to parse the server's request time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.UK);

    public CopyClickCallback copyCallback = new CopyClickCallback() {
        @Override
        public void onCopyClicked(View v, String text) {

            // Empty or null text is ignored, so nothing is copied and no toast appears.
            if (!TextUtils.isEmpty(text)) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.id), text);
                clipboard.setPrimaryClip(clip);

                // getLocationOnScreen fills the array with the tapped view's x and y, so the toast
                // appears at that view's position.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                ToastUtils.showMessageAt(text + " " + getString(R.string.copied), location);
            }
        }
    };

    public PaymentCallback paymentCallback = new PaymentCallback() {
        @Override
        public void onReceive(final PaymentModel_Save payModel) {

            // A null payModel gets the paid-list error message, and no token is requested.
            if (payModel != null) {

                // Stored before the request so that onActivityResult and the check handler later
                // work on this same object.
                payment = payModel;

                final Dialog dialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                dialog.show();

                // The preference is marked right after, so this message shows only for the first
                // payment as PrefsHelper tracks it.
                if (PrefsHelper.isFirstPeccoPayment()) {

                    ToastUtils.showMessage(getString(R.string.new_payment_msg));
                    PrefsHelper.setFirstPeccoPayment();
                }

                // The invoice number serves as orderId here and again in the later
                // CheckPaymentRequest, which ties the token to the payment check.
                BillTokenRequest request = new BillTokenRequest();
                request.orderId = payment.getInvoiceNumber();
                request.billId = payment.getBillId();
                request.payId = payment.getPaymentId();

                // "2" is sent along with the user token; the same value goes into the payment
                // intent's Type extra and into the checkPayment call.
                new AppModule(activity.getApplication())
                        .providesApi()
                        .getBillToken(request, PrefsHelper.getToken(), "2")
                        .enqueue(new Callback<PaymentResponseObject>() {
                            @Override
                            public void onResponse(Call<PaymentResponseObject> call, Response<PaymentResponseObject> response) {

                                // On any failed or empty token response the wait dialog is
                                // closed and an error is shown.
                                if (response.isSuccessful() && response.body() != null && response.body().data != null && response.body().data.size() > 0) {

                                    dialog.dismiss();
                                    // Only the first token in data is used. It is kept on payment
                                    // because the later payment check sends it back.
                                    payment.setToken(response.body().data.get(0).getToken());

                                    Intent intent = new Intent(activity, PaymentInitiator.class);
                                    intent.putExtra("Type", "2");
                                    intent.putExtra("Token", payment.getToken());
                                    // The result comes back to onActivityResult under
                                    // paymentRequestCode.
                                    startActivityForResult(intent, paymentRequestCode);
                                } else {
                                    dialog.dismiss();
                                    ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
                                }
                            }

                            // Network failure closes the wait dialog and shows an error.
                            @Override
                            public void onFailure(Call<PaymentResponseObject> call, Throwable t) {

                                dialog.dismiss();
                                ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
                            }
                        });
            } else
                ToastUtils.showError(getString(R.string.error_bill_saved_in_paid_list));
        }
    };

    public ViolationCallback violationCallback = new ViolationCallback() {
        @Override
        public void onReceive(VioInquiryItem model) {

            // A null model only gets the no-payable-bill message.
            if (model != null) {

                // A bill is payable only with a non-empty billId and a paymentId made of digits
                // alone. For example, "123456" passes, while "", "12-34" and null fail.
                if (!TextUtils.isEmpty(model.getBillId()) && model.getPaymentId() != null && model.getPaymentId().matches("\\d+")) {

                    // Only the "logged_in" login type saves the payment. Its result goes to
                    // paymentCallback, which starts the token request.
                    if (PrefsHelper.getLoginType().equals("logged_in"))
                        new PaymentDatabaseHandler.savePayment(model, paymentCallback).execute();
                    else
                        ToastUtils.showMessage(getString(R.string.login_to_account_to_pay));
                } else
                    ToastUtils.showError(getString(R.string.not_payable_1_bill_because_of_no_id));
            } else
                ToastUtils.showMessage(getString(R.string.no_payable_bill));
        }
    };

    @Override
    public int getLayoutId() {

        return R.layout.khalafi_history_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {

        // Kept in a field as well as returned to the base class.
        viewModel = ViewModelProviders.of(this).get(KhalafiHistoryFragViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // The base binding must be an InquiryBaseBinding. A wrong type, like any error in
            // populateViews, is only printed and leaves the views partly filled.
            binding23 = (InquiryBaseBinding) binding;

            populateViews();
            binding23.executePendingBindings();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void populateViews() {

        PersianCalendar calendar = new PersianCalendar();
        // With no inquiry date the calendar keeps the current time, so the header then shows
        // today.
        if (violations.get(0).getInquiryDate() != null)
            calendar.setTimeInMillis(violations.get(0).getInquiryDate());
        
        // showLoading controls only the toolbarFrame's visibility here.
        if (showLoading)
            binding23.toolbarFrame.setVisibility(View.VISIBLE);
        else
            binding23.toolbarFrame.setVisibility(View.GONE);

        String date = calendar.persianDay + " " + calendar.getPersianMonthName() + " " + calendar.persianYear;
        binding23.inquiryDateText.setText(getString(R.string.inquiry_date_value, date));
        // The fine total and the count go into their own fields.
        binding23.allAmountText.setText(AppUtils.formatLong((long) amountCalculator(violations)));
        binding23.allCountText.setText(getString(R.string.violation_count_value, violations.size()));

        if (violations.get(0).getPelak() != null) {
            // Plate is stored as '#'-separated parts; at least four are needed, the fourth filling
            // lp11Text.
            String[] pelak = violations.get(0).getPelak().split("#");
            // Example: "a#b#c#d" gives four parts, which go to lp55Text, lpAlphabetText, lp555Text
            // and lp11Text. "a#b#c" gives three parts and leaves all four fields unchanged.
            if (pelak.length > 3) {
                binding23.lp55Text.setText(pelak[0]);
                binding23.lpAlphabetText.setText(pelak[1]);
                binding23.lp555Text.setText(pelak[2]);

                binding23.lp11Text.setText(pelak[3]);
            }
        }

        if (activity instanceof KhalafiActivity) // the dashboard's last-violations button opens it in MainActivity
            ((KhalafiActivity) activity).binding3.imageSecond.setVisibility(View.VISIBLE);

        // The adapter gets both callbacks, so copy and pay taps on any row come back to this
        // fragment.
        ViolationAdapter adapter = new ViolationAdapter(violations, copyCallback, violationCallback);
        binding23.recycler.setAdapter(adapter);

        binding23.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is left to the host activity.
                activity.onBackPressed();
            }
        });
    }

    /**
     * Sums the amounts in an int. For example, 500000 and 250000 give 750000, which populateViews
     * casts to long for formatting. An empty list gives 0.
     */
    private int amountCalculator(List<VioInquiryItem> violations) {

        int result = 0;

        for (int i = 0; i < violations.size(); i++)
            result += violations.get(i).getAmount();

        return result;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data Intent skips everything below, including the server check.
        if (requestCode == 44 && data != null) {

            // Result codes 3, 4 and 6 are handled here; any other code goes straight to the server
            // check.
            if (resultCode == 3) {

                String message = data.getStringExtra("message");
                // A missing "status" extra reads as 0 and takes the paid branch.
                Integer status = data.getIntExtra("status", 0);

                if (status == 0) {

                    try {
                        // Any exception here, such as payment still being null, is swallowed. The
                        // null test further down then also skips the server check.
                        payment.setPaid(true);
                        payment.setTimeMillis(System.currentTimeMillis());

                        new PaymentDatabaseHandler.savePayment(payment, new PaymentCallback() {
                            @Override
                            public void onReceive(PaymentModel_Save payModel) {

                            }
                        }).execute();
                    } catch (Exception e) {
                    }
                } else
                    ToastUtils.showError(message);
            } else if (resultCode == 4) {

                // Codes 4 and 6 are treated the same. A missing "errorType" reads as 0, which
                // showErrorMessage maps to the generic message.
                errorType = data.getIntExtra("errorType", 0);
                showErrorMessage(errorType);

            } else if (resultCode == 6) {

                errorType = data.getIntExtra("errorType", 0);
                showErrorMessage(errorType);
            }

            // Runs when paymentCallback has set payment; the check updates it again with server
            // data.
            if (payment != null) {
                // orderId and token are the invoice number and bill token from paymentCallback,
                // which ties this check to that payment.
                CheckPaymentRequest request = new CheckPaymentRequest();
                request.setOrderId(payment.getInvoiceNumber());
                request.setToken(payment.getToken());

                new AppModule(activity.getApplication())
                        .providesApi()
                        .checkPayment(request, PrefsHelper.getToken(), "2")
                        .enqueue(new CheckPaymentResponseHandler(this));
            }
        }
    }

    /**
     * Maps each known code to its own message resource. Any other value, including 0, shows the
     * generic try-later message.
     */
    public final void showErrorMessage(int errorType) {

        if (errorType == 2)
            ToastUtils.showError(getString(R.string.error_timeout_msg));
        else if (errorType == 1000)
            ToastUtils.showError(getString(R.string.error_no_connection_msg));
        else if (errorType == 1001)
            ToastUtils.showError(getString(R.string.error_server_msg));
        else if (errorType == 1002)
            ToastUtils.showError(getString(R.string.error_network_msg));
        else if (errorType == 201)
            ToastUtils.showError(getString(R.string.dialog_canceled));
        else if (errorType == 2334)
            ToastUtils.showError(getString(R.string.device_is_root));
        else ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
    }


}
