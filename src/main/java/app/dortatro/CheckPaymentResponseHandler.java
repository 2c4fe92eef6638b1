/*
 * Applies a server payment-check result to the payment held by a KhalafiHistoryFragment; that
 * fragment enqueues this handler after the payment screen returns. Only a response whose body,
 * extra_data, nested response and data are all non-null is used. Anything else, and any network
 * failure, leaves the payment as it was. A usable response overwrites the paid flag, time,
 * tracking code and reference, saves the payment, and then shows toasts if the fragment is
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

public class CheckPaymentResponseHandler implements Callback<CheckPaymentResponseObject> {

    /**
     * fragment.payment is read and written directly, so the fragment's paymentCallback must have
     * set it before this handler runs.
     */
    public final KhalafiHistoryFragment fragment;

    public CheckPaymentResponseHandler(KhalafiHistoryFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CheckPaymentResponseObject> call, Response<CheckPaymentResponseObject> response) {

        if (response.isSuccessful() && response.body() != null && response.body().extra_data != null && response.body().extra_data.response != null && response.body().extra_data.response.data != null) {

            CheckPaymentExtraData data = response.body().extra_data.response;
            // The server's answer replaces the paid flag that the fragment may already have set
            // locally from the payment screen result.
            fragment.payment.setPaid(response.body().extra_data.getPayed());
            String requestDataTime = data.data.getRequestDataTime();
            // Falls back to the current time when the server date can't be parsed
            Long paymentMillis;
            try {
                // Parsed with the fragment's "yyyy-MM-dd'T'HH:mm:ss.SS" format in Locale.UK. Text
                // that doesn't match the pattern throws and takes the fallback.
                paymentMillis = fragment.dateFormat.parse(requestDataTime).getTime();
            } catch (Exception e) {
                paymentMillis = System.currentTimeMillis();
            }
            fragment.payment.setTimeMillis(paymentMillis);
            fragment.payment.setTrackingCode(data.data.getTraceNo());
            fragment.payment.setReference(data.data.getRrn());
            // Saved with an empty callback, so nothing here waits on the write finishing.
            new PaymentDatabaseHandler.savePayment(fragment.payment, new PaymentCallback() {
                @Override
                public void onReceive(PaymentModel_Save payment) {

                }
            }).execute();

            // Both toasts need an attached fragment for getString. A paid result that also carries
            // a non-empty trace number shows both.
            if (fragment.payment.getPaid() && fragment.isAdded())
                ToastUtils.showMessage(fragment.getString(R.string.payment_is_successful));
            if (fragment.isAdded() && fragment.payment.getTrackingCode() != null && !fragment.payment.getTrackingCode().isEmpty())
                ToastUtils.showMessage(fragment.getString(R.string.tracking_code_saved));
        }
    }

    /**
     * Nothing happens on failure; whatever onActivityResult stored locally stays as the payment's
     * state.
     */
    @Override
    public void onFailure(Call<CheckPaymentResponseObject> call, Throwable t) {

    }
}
