/*
 * Lists locally saved payments and lets the user delete one or view its tracking details. When the
 * view is created, payments are loaded from the database in the background. A non-empty list gets
 * an adapter wired with the delete and tracking callbacks, while an empty or null result shows the
 * nameText placeholder instead. Delete asks for confirmation before removing the record, and
 * tracking shows the bill, payment and tracking codes with an option to dial a number.
 */
package app.dortatro;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;
import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.PaymentFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentsCallback;

import app.adapter.PaymentListAdapter;
import app.base.BindingFragment;
import app.databinding.RecyclerCardBinding;

import java.util.List;

public class PaymentFragment extends BindingFragment {
	
	/**
	 * Read only once in onViewCreated to pick the card's visibility. It starts false, so the card
	 * stays hidden unless the flag is set before the view is created.
	 */
	public boolean imageLoaded = false;
	
	public RecyclerCardBinding binding25;
	public PaymentFragViewModel viewModel;
	
	/**
	 * Holds the delete confirmation dialog so that its button handlers can dismiss it.
	 */
	public Dialog dialog;
	
	
	@Override
	public int getLayoutId() {
		return R.layout.payment_frag;
	}

	@Override
	public AndroidViewModel createViewModel() {
		// Stores the view model in the field as well as returning it to the base class.
		return viewModel = ViewModelProviders.of(this).get(PaymentFragViewModel.class);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Casts the base class's binding to this layout's binding type. The cast throws if the
		// layout id and the binding class do not match.
		binding25 = (RecyclerCardBinding) binding;

		
		if(imageLoaded) binding25.cardView.setVisibility(View.VISIBLE); else binding25.cardView.setVisibility(View.GONE);
		
		new PaymentDatabaseHandler.getPayments(new PaymentsCallback() {
			@Override
			public void onReceive(List<PaymentModel_Save> payments) {
				if(payments != null && payments.size() > 0) {
					final PaymentListAdapter paymentListAdapter = new PaymentListAdapter(payments, deleteCallback, trackingCallback);
					binding25.listView.setAdapter(paymentListAdapter);
					binding25.executePendingBindings();
				}else {
					binding25.nameText.setVisibility(View.VISIBLE);
				}
			}
		}).execute();
		
		binding25.avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The avatar acts as a back button.
				activity.onBackPressed();
			}
		});
		
		binding25.executePendingBindings();
	}
	
	
	public PaymentCallback deleteCallback = new PaymentCallback() {
		@Override
		public void onReceive(final PaymentModel_Save payment) {
			dialog = AppUtils.createTwoButtonDialog(activity, getString(R.string.delete_paid_bill_question), getString(R.string.delete), getString(R.string.btn_clear), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The record is deleted in the background, and the dialog is dismissed
					// straight away.
					new PaymentDatabaseHandler.deletePayment(payment).execute();
					dialog.dismiss();
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			}, true);
			
			dialog.show();
		}
	};
	
	public PaymentCallback trackingCallback = new PaymentCallback() {
		@Override
		public void onReceive(PaymentModel_Save payment) {
			AlertDialog.Builder abd = new AlertDialog.Builder(activity);
			// The message resource is formatted with the bill id, payment id and tracking code, in
			// that order.
			abd.setMessage(getString(R.string.tracking_msg, payment.getBillId(), payment.getPaymentId(), payment.getTrackingCode()))
					.setPositiveButton(getString(R.string.call_to_rahvar), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.rahvar_phone)));
							// FLAG_ACTIVITY_NEW_TASK starts the dialer as a separate task.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							dialog.dismiss();
						}
					})
					.setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			
			abd.show();
		}
	};
	
}
