/*
 * Lists payment items with one checkbox each and keeps the ticked state in the isCheck flag of the
 * items themselves. Each row shows the amount divided by ten with separators, and the item's date
 * turned into a Persian calendar date. Ticking a box, either directly or by tapping the row,
 * writes the flag back to the item and calls checkCallback. getCheckedItems later gathers the
 * ticked items in list order.
 */
package app.adapter;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.mvvm.network.apiModel.SetAvarezDetails;
import com.velvelio.carfriend.mvvm.viewModel.callback.SimpleCallback;

import app.databinding.AmountListRowBinding;
import app.ui.holder.BaseViewHolder;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AvarezListAdapter extends RecyclerView.Adapter {

    public List<SetAvarezDetails> items;
    /**
     * Parses timestamps that carry no zone suffix, read in the device's default time zone.
     * Locale.UK keeps parsing fixed whatever the device locale is.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
    public SimpleCallback checkCallback;

    /**
     * Builds a new list of the items whose isCheck is true, in their original order. It is empty
     * when none are ticked.
     */
    public List<SetAvarezDetails> getCheckedItems() {
        List<SetAvarezDetails> item = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck)
                item.add(items.get(i));
        }
        return item;
    }

    public AvarezListAdapter(List<SetAvarezDetails> items, SimpleCallback checkCallback) {
        this.items = items;
        this.checkCallback = checkCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AmountListRowBinding binding = AmountListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AvarezViewHolder(binding);
    }

    public class AvarezViewHolder extends BaseViewHolder {

        public AmountListRowBinding binding;

        public AvarezViewHolder(AmountListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            items.get(position).itemPosition = position;
            // Integer division by ten drops the last digit: an amount of 125000 is formatted from
            // 12500.
            binding.titleText.setText(AppUtils.formatLongWithSeparators(items.get(position).getAmount() / 10, true));
            PersianCalendar persianCalendar = new PersianCalendar();
            Long time;
            try {
                // A null or unparsable date throws here and falls back to the current time, so a
                // bad date shows today's date instead of breaking the bind.
                time = dateFormat.parse(items.get(position).getDate()).getTime();
            } catch (Exception e) {
                time = System.currentTimeMillis();
            }
            persianCalendar.setTimeInMillis(time);
            binding.amountText.setText(persianCalendar.getPersianDate());

            // Runs before the new listener is set, so a recycled row's old listener is cleared
            // first to keep it from writing onto the item it was last bound to.
            binding.checkBox.setOnCheckedChangeListener(null);
            // The box is set from the model while no listener is attached, so this sync does not
            // fire checkCallback itself.
            if (items.get(position).isCheck)
                binding.checkBox.setChecked(true);
            else
                binding.checkBox.setChecked(false);

            binding.rootFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flipping the box here goes through the listener below, so tapping the row
                    // updates isCheck and calls checkCallback just as a direct tick does.
                    binding.checkBox.setChecked(!binding.checkBox.isChecked());
                }
            });

            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Uses the position captured at bind time to pick the item that receives the
                    // new state.
                    items.get(position).isCheck = b;
                    checkCallback.onReceive();
                }
            });

            binding.executePendingBindings();
        }

    }
}
