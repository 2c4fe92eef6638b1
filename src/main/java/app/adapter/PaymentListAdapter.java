/*
 * Renders saved payments as bill cards. The payment and both callbacks go to the data-binding
 * layout. bind fills the amount, bill, payment, reference, invoice and barcode lines through
 * linkifyAll with the persianDigits array. It then works in day numbers from ToastUtils to show
 * the payment date and time, the dates three and fourteen days later, and whether the pay button
 * appears.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import app.util.AppUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;

import app.databinding.PaymentBillBinding;

import app.util.PersianDate;
import app.util2.ToastUtils;

import java.util.Calendar;
import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter {
    public List<PaymentModel_Save> payments;
    public PaymentCallback onPrimaryClick;
    public PaymentCallback onSecondaryClick;
    public String[] persianDigits;

    public class PaymentViewHolder extends BaseViewHolder {
        public PaymentBillBinding binding;

        public PaymentViewHolder(PaymentBillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {

            // Click handling lives in the layout's binding expressions: the primary callback is
            // bound as the payment callback and the secondary one as the bill callback.
            binding.setPayment(payments.get(position));
            binding.setPaymentCallback(onPrimaryClick);
            binding.setBillCallback(onSecondaryClick);


            Context context = binding.getRoot().getContext();

            PaymentModel_Save payment = payments.get(position);

            binding.titleText.setText(AppUtils.linkifyAll(persianDigits, (CharSequence) AppUtils.formatLong((long) payment.getAmount())));
            binding.dateText.setText(AppUtils.linkifyAll(persianDigits, (CharSequence) context.getString(R.string.bill_id_value, payment.getBillId())));


            binding.typeText.setText(AppUtils.linkifyAll(persianDigits, (CharSequence) context.getString(R.string.payment_id_value, payment.getPaymentId())));

            if (TextUtils.isEmpty(payment.getTrackingCode())) {
                binding.noteText.setVisibility(View.GONE);
            } else {
                binding.noteText.setVisibility(View.GONE);
                binding.noteText.setText(AppUtils.linkifyAll(persianDigits, (CharSequence) context.getString(R.string.tracking_code_value, payment.getTrackingCode())));
            }

            // Optional lines: TextUtils.isEmpty treats null and "" alike, so a missing reference
            // hides its line, and otherwise the line is shown with the templated value.
            if (TextUtils.isEmpty(payment.getReference())) {
                binding.feeText.setVisibility(View.GONE);
            } else {
                binding.feeText.setVisibility(View.VISIBLE);
                binding.feeText.setText(AppUtils.linkifyAll(persianDigits, (CharSequence) context.getString(R.string.reference_value, payment.getReference())));
            }

            // Same rule for the invoice number and its status line.
            if (TextUtils.isEmpty(payment.getInvoiceNumber())) {
                binding.statusText.setVisibility(View.GONE);
            } else {
                binding.statusText.setVisibility(View.VISIBLE);
                binding.statusText.setText(AppUtils.linkifyAll(persianDigits, (CharSequence) context.getString(R.string.invoice_number_value, payment.getInvoiceNumber())));
            }


            binding.amountText.setText(AppUtils.linkifyAll(persianDigits, (CharSequence) context.getString(R.string.barcode_value, payment.getBarcode())));

            // The payment day as a day number, so the offsets below count whole days.
            long fromTime = ToastUtils.toJdn(payment.getTimeMillis().longValue());
            PersianDate persianDate = ToastUtils.toPersianDate(fromTime);

            // The clock time comes from a Calendar in the device's default time zone, while the
            // date part comes from the day number.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(payment.getTimeMillis());

            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minutes = c.get(Calendar.MINUTE);

            // Joins the date, two spaces, the clock label and hour:minute; for example, hour 14
            // and minute 30 append "14:30".
            binding.referenceText.setText(AppUtils.linkifyAll(persianDigits, (CharSequence) context.getString(R.string.payment_date_value, persianDate.toString() + "  " + context.getString(R.string.clock) + " " + hour + ":" + minutes)));
            // The dates 3 and 14 days after the payment.
            binding.payerText.setText(context.getString(R.string.delete_from_police_plus10_date_value, ToastUtils.toPersianDate(3L + fromTime).toString()));
            binding.receiverText.setText(context.getString(R.string.delete_from_rahvar120_value_date_value, context.getString(com.karumi.dexter.R.string.app_name), ToastUtils.toPersianDate(fromTime + 14L).toString()));


            // The pay button appears once the 14 days after the payment have passed.
            long endTime = fromTime + 14L;
            // The comparison is strict: for a payment on day N, the button shows from day N+15 on,
            // while on day N+14 the line is red and the button hidden.
            if (endTime < ToastUtils.toJdn(System.currentTimeMillis())) {
                binding.receiverText.setTextColor(context.getResources().getColor(R.color.material_green_700));
                binding.payButton.setVisibility(View.VISIBLE);

            } else {
                binding.receiverText.setTextColor(context.getResources().getColor(R.color.material_red_700));
                binding.payButton.setVisibility(View.GONE);
            }

            // Applies pending binding changes at once so the card is complete before it is
            // measured.
            binding.executePendingBindings();
        }
    }

    public PaymentListAdapter(List<PaymentModel_Save> payments, PaymentCallback onPrimaryClick, PaymentCallback onSecondaryClick) {
        this.payments = payments;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }


    @Override
    public int getItemCount() {
        return payments.size();
    }

    /**
     * Delegates to the holder's bind; the cast holds because onCreateViewHolder only creates
     * PaymentViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PaymentBillBinding binding = PaymentBillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentViewHolder(binding);
    }
}
