/*
 * Shows one stored violation on its own screen and lets the user copy its identifiers or pay it.
 * onCreate reads the "vioId" extra, loads that violation through a database task and binds it
 * along with a pay callback and a copy callback. Paying goes through payBill, which saves a
 * payment record and hands it to paymentCallback. That callback requests a bill token from the
 * server and starts PaymentInitiator with it. onActivityResult then reads the outcome, marks the
 * saved record paid on success and asks the server to check the payment; it uses the payment field
 * that paymentCallback set, so a token request must come first.
 */
package com.velvelio.carfriend.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;
import com.telnono.lib.mpl.view.PaymentInitiator;

import androidx.databinding.DataBindingUtil;
import app.util.AppUtils;

import app.callbacks.PaymentCheckCallback;
import app.databinding.ViolationItemBinding;
import app.dortatro.KhalafiHistoryFragment;
import app.util2.ToastUtils;

import app.prefs.PrefsHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VioPopActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; its item and callbacks are filled only when the violation record
     * arrives.
     */
    public ViolationItemBinding binding;

    /**
     * Record of the current pay attempt, set in paymentCallback and read again in
     * onActivityResult; it is null until a token request has started.
     */
    public PaymentModel_Save payment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ViolationItemBinding) DataBindingUtil.setContentView(this, R.layout.row_vio_inquiry_activity);

        try {

            // Asks the system to close open system dialogs, such as the notification shade, as
            // this screen opens.
            sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            // -1 marks a missing extra; then no lookup runs and the layout stays without an item.
            int vioId = getIntent().getIntExtra("vioId", -1);
            String vioInquiryId = getIntent().getStringExtra("id");
            if (vioId != -1)
                new ViolationDatabaseHandler.getViolationWithId(vioId, new ViolationCallback() {
                    @Override
                    public void onReceive(VioInquiryItem item) {
                        binding.setItem(item);
                        // The layout's pay action passes its item to payBill together with this
                        // activity, whose paymentCallback receives the saved record.
                        binding.setViolationCallback(new ViolationCallback() {
                            @Override
                            public void onReceive(VioInquiryItem item) {
                                payBill(VioPopActivity.this, item);
                            }

                        });
                        binding.setCopyClickCallback(new CopyClickCallback() {
                            @Override
                            public void onCopyClicked(View view, String text) {
                                // Null or empty text copies nothing and shows no message.
                                if(!TextUtils.isEmpty(text)){
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText(getString(R.string.id),
                                            text);
                                    clipboard.setPrimaryClip(clip);
                                    // The tapped view's screen coordinates place the "copied"
                                    // message next to it.
                                    int[] location = new int[2];
                                    view.getLocationOnScreen(location);

                                    ToastUtils.showMessageAt(text + " " + getString(R.string.copied), location);
                                }

                            }
                        });
                        // Applies the item and both callbacks at once instead of on the next
                        // frame.
                        binding.executePendingBindings();
                    }
                }).execute();

        } catch (Exception e) {
            // An exception thrown while reading extras or starting the task is only logged, and
            // the screen stays unbound.
            e.printStackTrace();

        }

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Receives the result of PaymentDatabaseHandler.savePayment; a null item is treated as a bill
     * already in the paid list and only shows that error.
     */
    public PaymentCallback paymentCallback = new PaymentCallback() {
        @Override
        public void onReceive(PaymentModel_Save item) {

            if (item != null) {
                payment = item;
                // The dialog stays up until the token call answers or fails, and every branch
                // below dismisses it.
                Dialog dialog = AppUtils.createProgressDialog(VioPopActivity.this, getString(R.string.pleaseWaitText));
                dialog.show();

                // The first-payment notice shows once, because the flag is set right after it.
                if(PrefsHelper.isFirstPeccoPayment()){
                    ToastUtils.showMessage(getString(R.string.new_payment_msg));
                    PrefsHelper.setFirstPeccoPayment();
                }

                // orderId carries the saved record's invoice number; the same number is sent again
                // in the later payment check.
                BillTokenRequest btRequest = new BillTokenRequest();
                btRequest.orderId = payment.getInvoiceNumber();
                btRequest.billId = payment.getBillId();
                btRequest.payId = payment.getPaymentId();

                // The API is built from a new AppModule on each call; the user token and the
                // literal "2" go with the request, and the same "2" is later sent as the Type
                // extra and to checkPayment.
                final Call<PaymentResponseObject> call = new AppModule(getApplication()).providesApi().getBillToken(btRequest, PrefsHelper.getToken(),"2");

                call.enqueue(new Callback<PaymentResponseObject>() {
                    @Override
                    public void onResponse(Call<PaymentResponseObject> call, Response<PaymentResponseObject> response) {
                        // Only the first entry of a non-empty data list is used. On any other
                        // response the loading dialog is closed and an error is shown.
                        if (response.isSuccessful() && response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                            dialog.dismiss();

                            // The token is stored on the payment so that onActivityResult can send
                            // it with the payment check.
                            payment.setToken(response.body().data.get(0).getToken());


                            Intent paymentIntent = new Intent(VioPopActivity.this, PaymentInitiator.class);



                            paymentIntent.putExtra("Type", "2");
                            paymentIntent.putExtra("Token", payment.getToken());
                            // onActivityResult handles only this request code, so the outcome is
                            // processed there.
                            startActivityForResult(paymentIntent, KhalafiHistoryFragment.paymentRequestCode);

                        } else {
                            dialog.dismiss();
                            ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
                        }

                    }

                    // A network failure closes the loading dialog and shows an error.
                    @Override
                    public void onFailure(Call<PaymentResponseObject> call, Throwable t) {
                        dialog.dismiss();
                        ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
                    }
                });

            } else {
                ToastUtils.showError(getString(R.string.error_bill_saved_in_paid_list));
            }


        }
    };

    /**
     * Checks the item, its bill and payment ids and the login state before anything is saved. For
     * example, payment id "12345" passes the digits check, while "12a" shows the no-id error.
     */
    public static void payBill(VioPopActivity context, VioInquiryItem item) {

        if (item != null) {
            // A null payment id is treated as not payable.
            if (!TextUtils.isEmpty(item.getBillId()) && item.getPaymentId() != null && item.getPaymentId().matches("\\d+")) {

                // Only the login type "logged_in" may pay; the save task then reports its result
                // to this activity's paymentCallback.
                if (PrefsHelper.getLoginType().equals("logged_in"))
                    new PaymentDatabaseHandler.savePayment(item, context.paymentCallback).execute();
                else
                    ToastUtils.showMessage(context.getString(R.string.login_to_account_to_pay));
            } else {
                ToastUtils.showError(context.getString(R.string.not_payable_1_bill_because_of_no_id));
            }
        } else {
            ToastUtils.showMessage(context.getString(R.string.no_payable_bill));
        }
    }

    /**
     * Pattern with two fractional second digits and a fixed locale, so parsing does not follow the
     * device's locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.UK);

    // Reads a server time in dateFormat as epoch milliseconds; the current time when it does not parse.
    public long stringToMillis(String date) {
        try {
            return dateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }
    /**
     * Error type read from the last payment result, kept to pass to showErrorCode.
     */
    public int errorType;

    // Maps a payment error type to its message
    public final void showErrorCode(int errorResponse){
        // Codes are tested in turn; any code not listed, such as 0 from a missing extra, gets the
        // generic try-later message.
        if (errorResponse == 2) {
            ToastUtils.showError(getString(R.string.error_timeout_msg));
        } else if (errorResponse == 1000) {
            ToastUtils.showError(getString(R.string.error_no_connection_msg));
        } else if (errorResponse == 1001) {
            ToastUtils.showError(getString(R.string.error_server_msg));
        } else if (errorResponse == 1002) {
            ToastUtils.showError(getString(R.string.error_network_msg));
        } else if (errorResponse == 201) {
            ToastUtils.showError(getString(R.string.dialog_canceled));
        } else if (errorResponse == 2334) {
            ToastUtils.showError(getString(R.string.device_is_root));
        } else {
            ToastUtils.showError(getString(R.string.error_occurred_please_try_later));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == KhalafiHistoryFragment.paymentRequestCode) {
            // A null data intent skips every branch, including the server check below.
            if (data != null) {
                // For result code 3, a status of 0, which is also the default when the extra is
                // absent, marks the saved payment paid; any other status shows the returned
                // message.
                if (resultCode == 3) {

                    String message = data.getStringExtra("message");
                    Integer responseSecure = data.getIntExtra("status", 0);
                    if (responseSecure == 0) {

                        try {
                            // The record is saved again as paid with the current time; the empty
                            // callback ignores the outcome, and any exception here, including one
                            // from a null payment, is dropped.
                            payment.setPaid(true);
                            payment.setTimeMillis(System.currentTimeMillis());
                            new PaymentDatabaseHandler.savePayment(payment, new PaymentCallback() {
                                @Override
                                public void onReceive(PaymentModel_Save item) {

                                }
                            }).execute();

                        } catch (Exception r) {
                        }

                    } else {
                        ToastUtils.showError(message);
                    }



                }else if(resultCode == 4){

                    // Result codes 4 and 6 both read errorType, which defaults to 0, and show its
                    // mapped message.
                    errorType = data.getIntExtra("errorType", 0);
                    showErrorCode(errorType);
                }else if(resultCode == 6){
                    errorType = data.getIntExtra("errorType", 0);
                    showErrorCode(errorType);
                }

                // Whatever the result code, when data and the payment are present the server is
                // asked to confirm the payment by invoice number and token.
                if (payment != null) {
                    // The check reuses the invoice number and token stored during the token
                    // request; the answer goes to a PaymentCheckCallback built with this activity.
                    CheckPaymentRequest spRequest = new CheckPaymentRequest();
                    spRequest.setOrderId(payment.getInvoiceNumber());
                    spRequest.setToken(payment.getToken());
                    new AppModule(getApplication()).providesApi().checkPayment(spRequest, PrefsHelper.getToken(),"2").enqueue(new PaymentCheckCallback(this));
                }
            }

        }

    }
}
