/*
 * Handles the server's payment check reply for the payment screen. On a complete reply it copies
 * the paid flag, request time, trace number and reference into the screen's payment model and
 * saves it to the local database in the background. It also shows toasts while the fragment is
 * still added. Network failures and incomplete replies leave the model untouched.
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

public class PaymentCheckCallback implements Callback<CheckPaymentResponseObject> {
	public final DortaTroFragment paymentScreen;

	public PaymentCheckCallback(DortaTroFragment paymentScreen) {
		this.paymentScreen = paymentScreen;
	}

	@Override
	public void onResponse(Call<CheckPaymentResponseObject> call, Response<CheckPaymentResponseObject> response) {
		// Every link of body.extra_data.response.data must be non-null before any field is read;
		// if one is missing, the whole reply is ignored and nothing is saved.
		if (response.isSuccessful() && response.body() != null && response.body().extra_data != null && response.body().extra_data.response != null && response.body().extra_data.response.data != null) {

			CheckPaymentExtraData response1 = response.body().extra_data.response;

			// The paid flag comes from extra_data itself, not from the nested response data.
			paymentScreen.payment.setPaid(response.body().extra_data.getPayed());

			// falls back to the current time when the server date can't be parsed
			Long timeMillis;
			try {
				timeMillis = paymentScreen.dateFormat.parse(response1.data.getRequestDataTime()).getTime();
			} catch (Exception e) {
				timeMillis = System.currentTimeMillis();
			}
			paymentScreen.payment.setTimeMillis(timeMillis);
			paymentScreen.payment.setTrackingCode(response1.data.getTraceNo());
			paymentScreen.payment.setReference(response1.data.getRrn());

			// The empty callback ignores the save result, and the toasts below do not wait for the
			// write.
			new PaymentDatabaseHandler.savePayment(paymentScreen.payment, new PaymentCallback() {
				@Override
				public void onReceive(PaymentModel_Save save) {

				}
			}).execute();


			// isAdded guards getString, which needs the fragment attached to a context. Both
			// toasts can appear for one reply.
			if (paymentScreen.payment.getPaid() && paymentScreen.isAdded()) {
				ToastUtils.show(paymentScreen.getString(R.string.payment_is_successful));
			}

			if (paymentScreen.isAdded() && paymentScreen.payment.getTrackingCode() != null && !paymentScreen.payment.getTrackingCode().isEmpty()) {
				ToastUtils.show(paymentScreen.getString(R.string.tracking_code_saved));
			}
		}
	}

	@Override
	public void onFailure(Call<CheckPaymentResponseObject> call, Throwable t) {

	}
}
