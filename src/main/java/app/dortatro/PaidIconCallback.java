/*
 * Marks a violation row's amount label as paid. When the looked-up payment exists and is paid, a
 * check drawable is placed below the text; otherwise all compound drawables are cleared.
 */
package app.dortatro;

import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;

public class PaidIconCallback implements PaymentCallback {
	public final TextView amountTV;
	
	public PaidIconCallback(ViolationPrintFragment fragment, TextView amountTV) {
		this.amountTV = amountTV;
	}
	
	@Override
	public void onReceive(PaymentModel_Save payment) {
		if (payment != null && payment.getPaid()) {
			amountTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_check_pec);
		} else {
			amountTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}
}
