/*
 * Binds each basket entry to a row showing its status, creation time, address title, total price
 * and id, and reports the entry's id through the callback when its card is tapped. The
 * RecyclerView calls onCreateViewHolder to inflate a row binding into a BasketViewHolder, then
 * onBindViewHolder, which passes the position to that holder's bind. bind reads the entry from the
 * shared basketList and turns createdAt into a Persian calendar date through strToTimestamp and
 * the shared dateFormat.
 */
package app.adapter;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.mvvm.network.apiModel.BasketDetailModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.IntCallback;

import app.databinding.BasketRowBinding;
import app.ui.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class BasketAdapter extends RecyclerView.Adapter {

    /**
     * Parses createdAt as year-month-day, a literal T, then 24-hour time. The pattern has no zone
     * part, so the device's default time zone applies.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
    /**
     * Held by reference; its size is the row count, and it is read by index on every bind and
     * click.
     */
    public List<BasketDetailModel> basketList;
    public IntCallback callback;

    public BasketAdapter(List<BasketDetailModel> basketList, IntCallback callback) {
        this.basketList = basketList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return basketList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; every
        // view type gets this same row layout.
        BasketRowBinding listBinding = BasketRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BasketViewHolder(listBinding);
    }

    public class BasketViewHolder extends BaseViewHolder {

        public BasketRowBinding binding;

        public BasketViewHolder(BasketRowBinding parent) {
            super(parent.getRoot());

            binding = parent;
        }

        @Override
        public void bind(int position) {

            // Status text is set only when a status exists and its code is non-empty. Otherwise
            // the view is left empty.
            binding.dateText.setText("");
            // Each text is cleared before its checks because holders are recycled: without the
            // clear, a row with no status, date, address or price would keep the previous row's
            // text.
            if (basketList.get(position).getStatus() != null) {
                if (!basketList.get(position).getStatus().getCode().isEmpty())
                    binding.dateText.setText(basketList.get(position).getStatus().getFa_code());
            }

            // A null or empty createdAt leaves the time text empty.
            binding.priceText.setText("");
            if(basketList.get(position).getCreatedAt() != null) {
                if (!basketList.get(position).getCreatedAt().isEmpty()) {
                    PersianCalendar calendar = new PersianCalendar();
                    // strToTimestamp gives epoch milliseconds, or the current time when parsing
                    // fails, so a malformed date shows the present moment rather than nothing.
                    calendar.setTimeInMillis(strToTimestamp(basketList.get(position).getCreatedAt()));
                    binding.priceText.setText(calendar.getPersianLongDate() + " ساعت: " + calendar.getPersianTime());
                }
            }

            binding.nameText.setText("");
            if(basketList.get(position).getAddress() != null) {
                if(basketList.get(position).getAddress().getTitle() != null) {
                    // A null or empty title leaves the address text cleared.
                    if (!basketList.get(position).getAddress().getTitle().isEmpty())
                        binding.nameText.setText("آدرس: " + basketList.get(position).getAddress().getTitle());
                }
            }

            binding.valueText.setText("");
            if(basketList.get(position).getTotalPrice() != null) {
                // longValue drops any fraction before the division by 10, so 1234.9 becomes 1234
                // and then 123.4 before it is formatted with separators.
                binding.valueText.setText("مبلغ سفارش: " + AppUtils.formatFloatWithSeparators(basketList.get(position).getTotalPrice().longValue() / 10f, true));
            }

            binding.titleText.setText("کد پیگیری: " + basketList.get(position).getId());

            //handle click
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the id in basketList when the tap happens, at the position passed
                    // to this bind call.
                    callback.onReceive(basketList.get(position).getId());
                }
            });

            //bind to layout
            binding.executePendingBindings();
        }
    }

    // falls back to the current time when the date can't be parsed
    Long strToTimestamp(String dateStr) {

        // Returns epoch milliseconds for the parsed local date and time; bind calls this only with
        // a non-empty string.
        try {
            return dateFormat.parse(dateStr).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
