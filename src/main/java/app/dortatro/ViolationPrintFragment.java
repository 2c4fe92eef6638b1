/*
 * Builds a printable receipt of the most recently stored violations and exports it as a PDF. When
 * the view is created, the last violations are loaded from the database. If there are any,
 * populate fills the header from the first item and adds one row per violation. On SDK 19 and
 * above, the PDF export is then posted after 300 ms and the fragment's removal after 1000 ms.
 */
package app.dortatro;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.PrintVioViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationsCallback;

import app.base.BindingFragment;
import app.databinding.ReceiptBindingBase;

import java.util.ArrayList;
import java.util.List;

public class ViolationPrintFragment extends BindingFragment {
	
	public ReceiptBindingBase binding26;
	public PrintVioViewModel viewModel;
	
	/**
	 * Starts empty and is replaced wholesale by the loaded list; populate and the PDF export both
	 * read it.
	 */
	public List<VioInquiryItem> inquiries = new ArrayList<>();
	
	@Override
	public int getLayoutId() {
		return R.layout.print_vio_inquiry_frag;
	}
	
	@Override
	public AndroidViewModel createViewModel() {
		return viewModel = ViewModelProviders.of(this).get(PrintVioViewModel.class);
	}
	
	@Override
	public void onViewCreated(View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding26 = (ReceiptBindingBase) binding;
		
		new ViolationDatabaseHandler.getLastViolations(new ViolationsCallback() {
			@Override
			public void onReceive(List<VioInquiryItem> inquiryItems) {
				// If populate throws, the exception is printed, the screen stays partly filled,
				// and neither the export nor the removal is posted.
				try {
					if (inquiryItems != null && inquiryItems.size() > 0) {
						
						inquiries = inquiryItems;
						
						populate(ViolationPrintFragment.this);
						
						if (Build.VERSION.SDK_INT >= 19) {
							// The delays set the order: the export draws the filled view at 300
							// ms, and the removal follows at 1000 ms.
							new Handler().postDelayed(new PdfExportTask(ViolationPrintFragment.this), 300);
							new Handler().postDelayed(new FragmentAttachTask(ViolationPrintFragment.this), 1000);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).execute();
	}
	
	/**
	 * Requires a non-empty inquiries list and a set binding26, because the header reads item 0.
	 */
	public static void populate(ViolationPrintFragment fragment) {
		PersianCalendar pcalendar = new PersianCalendar();
		pcalendar.setTimeInMillis(fragment.inquiries.get(0).getInquiryDate());
		fragment.binding26.inquiryDateTV.setText(fragment.getString(R.string.inquiry_date_value, (pcalendar.persianDay + " " + pcalendar.getPersianMonthName() + " " + pcalendar.persianYear)));
		fragment.binding26.barcodeTV.setText(fragment.getString(R.string.barcode_and_value, fragment.inquiries.get(0).getBarcode()));
		fragment.binding26.appVersionTV.setText(String.format("%s\n%s", fragment.getString(com.karumi.dexter.R.string.app_name), fragment.getString(R.string.version_value, "3.1.5")));
		
		if (fragment.inquiries.get(0).getPelak() != null) {
			// Plate text is stored as parts separated by '#'. The first four parts are shown only
			// when more than three exist; otherwise the plate fields keep their layout text.
			String[] pelaks = fragment.inquiries.get(0).getPelak().split("#");
			if (pelaks.length > 3) {
				fragment.binding26.plateFirstTV.setText(pelaks[0]);
				fragment.binding26.plateSecondTV.setText(pelaks[1]);
				fragment.binding26.plateThirdTV.setText(pelaks[2]);
				fragment.binding26.plateFourthTV.setText(pelaks[3]);
			}
		}
		
		// The total is the int sum of all amounts, widened to long only for formatting.
		fragment.binding26.totalAmountTV.setText(AppUtils.formatLong((long) getTotalVioFees(fragment.inquiries)));
		fragment.binding26.countTV.setText(String.valueOf(fragment.inquiries.size()));
		
		for (int i = 0; i < fragment.inquiries.size(); i++) {
			LinearLayout repeated = fragment.binding26.rowsLayout;
			
			VioInquiryItem vioInquiryItem = fragment.inquiries.get(i);
			
			// Rows alternate layouts by index: i = 0, shown as row 1, gets the plain layout, and i
			// = 1 gets the coloured background.
			View oneRow = fragment.getActivity().getLayoutInflater().inflate((i % 2 == 0) ? R.layout.adapter_printed_vio : R.layout.adapter_printed_vio_colored_bg, null);
			TextView amountTV = oneRow.findViewById(R.id.amountTV);
			
			if (!TextUtils.isEmpty(vioInquiryItem.getBillId()) && !TextUtils.isEmpty(vioInquiryItem.getPaymentId())) {
				// The paid lookup runs in the background and marks amountTV later; rows without
				// both ids never get the icon.
				new PaymentDatabaseHandler.getPayment(vioInquiryItem.getBillId(), vioInquiryItem.getPaymentId(), new PaidIconCallback(fragment, amountTV)).execute();
			}
			
			// A purely numeric payment id goes through Long.valueOf, which drops leading zeros, so
			// "00123" shows as 123. Other ids are shown as they are.
			amountTV.setText(AppUtils.formatLong((long) vioInquiryItem.getAmount()));
			((TextView) oneRow.findViewById(R.id.typeTV)).setText(vioInquiryItem.getType());
			((TextView) oneRow.findViewById(R.id.explainTV)).setText(vioInquiryItem.getExplain());
			((TextView) oneRow.findViewById(R.id.violationCodeTV)).setText(vioInquiryItem.getCode());
			((TextView) oneRow.findViewById(R.id.serialTV)).setText(vioInquiryItem.getSerial());
			((TextView) oneRow.findViewById(R.id.placeTV)).setText(vioInquiryItem.getPlace());
			((TextView) oneRow.findViewById(R.id.cityTV)).setText(vioInquiryItem.getCity());
			((TextView) oneRow.findViewById(R.id.dateTV)).setText(vioInquiryItem.getPr_date());
			((TextView) oneRow.findViewById(R.id.paymentIdTV)).setText((vioInquiryItem.getPaymentId() != null && vioInquiryItem.getPaymentId().matches("\\d+")) ? String.valueOf(Long.valueOf(vioInquiryItem.getPaymentId())) : vioInquiryItem.getPaymentId());
			((TextView) oneRow.findViewById(R.id.billIdTV)).setText(vioInquiryItem.getBillId());
			((TextView) oneRow.findViewById(R.id.rowTV)).setText(String.valueOf(i + 1));
			
			repeated.addView(oneRow);
		}
	}
	
	
	/**
	 * Adds the amounts in an int loop; an empty list gives 0.
	 */
	private static int getTotalVioFees(List<VioInquiryItem> inquiries) {
		int sum = 0;
		for (int i = 0; i < inquiries.size(); i++) {
			sum = sum + inquiries.get(i).getAmount();
		}
		
		return sum;
	}
}
