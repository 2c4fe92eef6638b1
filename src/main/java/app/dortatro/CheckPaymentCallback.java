/*
 * Applies a server payment-check result to the payment held by a ViolationInquiryFragment and
 * stores it. A response is used only when the body, its extra_data, the nested response and that
 * response's data are all present. Any other response, and any network failure, changes nothing. A
 * usable response overwrites the payment's paid flag, time, tracking code and reference in that
 * order. The payment is then saved, and up to two toasts are shown while the fragment is still
 * attached.
 */
package app.dortatro;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentExtraData;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;

import app.util2.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckPaymentCallback implements Callback<CheckPaymentResponseObject> {

    /**
     * Shared with the fragment: fragment.payment must be non-null when a response arrives, because
     * onResponse writes to it directly.
     */
    public final ViolationInquiryFragment fragment;

    public CheckPaymentCallback(ViolationInquiryFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CheckPaymentResponseObject> call, Response<CheckPaymentResponseObject> response) {

        // Each link of the chain is tested before the next is read, so a missing level ends the
        // method without touching the payment.
        if (response.isSuccessful() && response.body() != null && response.body().extra_data != null && response.body().extra_data.response != null && response.body().extra_data.response.data != null) {

            CheckPaymentExtraData data = response.body().extra_data.response;
            // The paid flag comes from extra_data itself, while the time, trace number and rrn
            // come from the nested data object.
            fragment.payment.setPaid(response.body().extra_data.getPayed());
            String requestDataTime = data.data.getRequestDataTime();
            // Falls back to the current time when the server date can't be parsed
            Long paymentMillis;
            try {
                paymentMillis = fragment.millisDateFormat.parse(requestDataTime).getTime();
            } catch (Exception e) {
                paymentMillis = System.currentTimeMillis();
            }
            fragment.payment.setTimeMillis(paymentMillis);
            fragment.payment.setTrackingCode(data.data.getTraceNo());
            fragment.payment.setReference(data.data.getRrn());
            // The save runs whether or not the fragment is still attached. Its completion callback
            // is empty, so the toasts below don't wait for the write to finish.
            new PaymentDatabaseHandler.savePayment(fragment.payment, new PaymentCallback() {
                @Override
                public void onReceive(PaymentModel_Save payment) {

                }
            }).execute();

            // isAdded is checked before getString because a detached fragment cannot resolve
            // resources. Both messages can appear for one response, for example a paid result that
            // also carries a non-empty trace number.
            if (fragment.payment.getPaid() && fragment.isAdded())
                ToastUtils.showMessage(fragment.getString(R.string.payment_is_successful));
            if (fragment.isAdded() && fragment.payment.getTrackingCode() != null && !fragment.payment.getTrackingCode().isEmpty())
                ToastUtils.showMessage(fragment.getString(R.string.tracking_code_saved));
        }
    }

    /**
     * Failed calls are ignored: the payment keeps whatever values it had, and the user sees no
     * message.
     */
    @Override
    public void onFailure(Call<CheckPaymentResponseObject> call, Throwable t) {

    }
}
