/*
 * Handles the payment-check response for VioPopActivity. It copies the paid flag, request time,
 * trace number and reference from the response into the activity's payment, saves that payment to
 * the database, and shows toasts for a successful payment and a saved tracking code. Every
 * response and every failure ends by finishing the activity.
 */
package app.callbacks;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.VioPopActivity;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentExtraData;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;

import app.util2.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCheckCallback implements Callback<CheckPaymentResponseObject> {
    public final VioPopActivity activity;

    public PaymentCheckCallback(VioPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CheckPaymentResponseObject> call, Response<CheckPaymentResponseObject> response) {
        // The whole chain down to extra_data.response.data must be present. Otherwise nothing is
        // saved and the activity just closes.
        if (response.isSuccessful() && response.body() != null && response.body().extra_data != null && response.body().extra_data.response != null && response.body().extra_data.response.data != null) {
            CheckPaymentExtraData extra = response.body().extra_data.response;
            // The paid flag comes from extra_data itself, while the other values come from the
            // nested data object.
            activity.payment.setPaid(response.body().extra_data.getPayed());
            activity.payment.setTimeMillis(activity.stringToMillis(extra.data.getRequestDataTime()));
            activity.payment.setTrackingCode(extra.data.getTraceNo());
            activity.payment.setReference(extra.data.getRrn());

            // The save result is ignored. The toasts below read the in-memory payment, not the
            // saved row.
            new PaymentDatabaseHandler.savePayment(activity.payment, new PaymentCallback() {
                @Override
                public void onReceive(PaymentModel_Save paymentModelSave) {

                }
            }).execute();

            if (activity.payment.getPaid()) {
                ToastUtils.show(activity.getString(R.string.payment_is_successful));
            }
            // The tracking-code toast can appear even when the payment is not marked paid.
            if (activity.payment.getTrackingCode() != null && !activity.payment.getTrackingCode().isEmpty()) {
                ToastUtils.show(activity.getString(R.string.tracking_code_saved));
            }
        }
        activity.finish();
    }

    @Override
    public void onFailure(Call<CheckPaymentResponseObject> call, Throwable t) {
        activity.finish();
    }
}
