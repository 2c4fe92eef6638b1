/*
 * Shows violation inquiry items, one row per item, bound through a data binding that also receives
 * the copy and violation callbacks. bind fills in missing display dates and then sets the payment
 * button to its payable look. When the item has both a bill id and a payment id, it looks up a
 * stored payment in the background and switches the button to a disabled paid look if that payment
 * was paid. Text fields go through AppUtils.linkifyAll with the fonts array, and a numeric payment
 * id is normalized before it is shown.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import app.util.AppUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.PaymentDatabaseHandler;
import com.velvelio.carfriend.database.model.PaymentModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.PaymentCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationCallback;

import app.databinding.VioInquiryRowBinding;

import java.util.List;

public class ViolationAdapter extends RecyclerView.Adapter {
    public List<VioInquiryItem> items;
    /**
     * fonts is only read in this class and stays null unless it is set from outside. It is passed
     * as-is to every linkifyAll call.
     */
    public String fonts[];
    public CopyClickCallback copyCallback;
    public ViolationCallback violationCallback;

    public ViolationAdapter(List<VioInquiryItem> items, CopyClickCallback copyCallback, ViolationCallback violationCallback) {
        this.items = items;
        this.copyCallback = copyCallback;
        this.violationCallback = violationCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VioInquiryRowBinding itemBinding = VioInquiryRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViolationViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(position);
    }

    public class ViolationViewHolder extends BaseViewHolder {
        public VioInquiryRowBinding binding;
        /**
         * Updated on every bind; the payment callback compares it by reference with the item that
         * started the lookup.
         */
        private VioInquiryItem boundItem;

        public ViolationViewHolder(VioInquiryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bind(int position) {
            // An item without a pr_date gets one from its date's toString, and gets realDate from
            // the date's milliseconds. Later binds skip this because pr_date is then set.
            if (items.get(position).getPr_date() == null) {
                items.get(position).setPr_date(items.get(position).getDate().toString());
                items.get(position).setRealDate(String.valueOf(items.get(position).getDate().getTimeInMillis()));
            }
            binding.bindItem(items.get(position));
            binding.setCopyClickCallback(copyCallback);
            binding.setViolationCallback(violationCallback);
            boundItem = items.get(position);
            // The item is captured as final so that the callback can compare it with the holder's
            // current boundItem.
            final VioInquiryItem item = boundItem;
            // The paid state is looked up only when both the bill id and the payment id are
            // present; otherwise the button stays in the payable state set here.
            binding.detailsButton.setText(R.string.payment);
            binding.detailsButton.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.material_red_700));
            binding.detailsButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_payment_black_24dp,0);
            binding.detailsButton.setEnabled(true);
            if(!TextUtils.isEmpty(items.get(position).getBillId()) && !TextUtils.isEmpty(items.get(position).getPaymentId())){
                // The lookup runs asynchronously; an answer that arrives after the holder has
                // been rebound to another item is ignored.
                PaymentDatabaseHandler.getPayment paymentDatabaseHandler=new PaymentDatabaseHandler.getPayment(items.get(position).getBillId(), items.get(position).getPaymentId(), new PaymentCallback() {
                    @Override
                    public void onReceive(PaymentModel_Save payment) {
                        if (boundItem != item) {
                            return;
                        }
                        // A paid payment shows its tracking code when there is one and a generic
                        // paid text otherwise. The button is also disabled so the item cannot be
                        // paid again from this row.
                        if(payment!=null && payment.getPaid()){
                            String text= TextUtils.isEmpty(payment.getTrackingCode())
                                    ?binding.getRoot().getContext().getString(R.string.saved_in_paid_items)
                                    :binding.getRoot().getContext().getString(R.string.paid_tracking_code_value,payment.getTrackingCode());
                            binding.detailsButton.setText(text);
                            binding.detailsButton.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.material_green_700));
                            binding.detailsButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_check_pec,0);
                            binding.detailsButton.setEnabled(false);

                        }else {
                            // A null or unpaid payment restores the same payable look that was set
                            // before the lookup.
                            binding.detailsButton.setText(R.string.payment);
                            binding.detailsButton.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.material_red_700));
                            binding.detailsButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_payment_black_24dp,0);
                            binding.detailsButton.setEnabled(true);
                        }
                    }
                });
                paymentDatabaseHandler.execute();
            }
            // City and place are joined with " , " before being formatted into the place string.
            binding.placeText.setText(AppUtils.linkifyAll(fonts,(CharSequence) binding.getRoot().getContext().getString(R.string.violation_place_value,items.get(position).getCity()+" , "+items.get(position).getPlace())));
            // Without a time the text is emptied, so a recycled row does not keep the time of an
            // earlier item.
            if(items.get(position).getDateTime()!=null){
                String time= new StringBuilder("ساعت ").append(items.get(position).getDateTime()).toString();
                binding.timeText.setText(AppUtils.linkifyAll(fonts,(CharSequence) time));
            } else {
                binding.timeText.setText("");
            }
            // getMyExplain is used when it is non-empty, falling back to getExplain otherwise.
            binding.explainText.setText(AppUtils.linkifyAll(fonts,(CharSequence) binding.getRoot().getContext().getString(R.string.violation_explain_value, TextUtils.isEmpty(items.get(position).getMyExplain())? items.get(position).getExplain():items.get(position).getMyExplain())));
            binding.typeText.setText(AppUtils.linkifyAll(fonts,(CharSequence) items.get(position).getType()));
            // a purely numeric payment id is normalized (leading zeros dropped)
            if(items.get(position).getPaymentId()!=null && items.get(position).getPaymentId().matches("\\d+")){
                // For example, "000123" becomes "123". The result is written back to the item, so
                // later binds see the normalized id; a digit string beyond the long range makes
                // Long.valueOf throw.
                items.get(position).setPaymentId(String.valueOf(Long.valueOf(items.get(position).getPaymentId())));
            }
            binding.paymentIdText.setText(binding.getRoot().getContext().getString(R.string.payment_id_value, items.get(position).getPaymentId()));
            binding.codeText.setText(binding.getRoot().getContext().getString(R.string.violation_code_value, items.get(position).getCode()));
            // An amount of -1 is shown as "?"; any other amount is cast to long and formatted.
            binding.amountText.setText(items.get(position).getAmount()!=-1 ? AppUtils.formatLong((long) items.get(position).getAmount()):"?");
            binding.executePendingBindings();
        }
    }

}
