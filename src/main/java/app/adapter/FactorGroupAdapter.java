/*
 * Shows factor groups, one row per group, where each group is a list of saved factors. The group's
 * first factor supplies the row title and date. Each row shows its 1-based number, that title and
 * date, the summed amount and the item count. Tapping the card hands the first factor to
 * editCallback. Tapping the image opens a delete confirmation through DeleteFactorGroupListener,
 * whose dialog is kept in the adapter's dialog field.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorCallback;

import app.databinding.RowFactorCustomBinding;

import java.util.List;

public class FactorGroupAdapter extends RecyclerView.Adapter {
    /**
     * Each inner list must be non-empty, because binding, editing and deleting all read element 0.
     */
    public List<List<FactorModel_Save>> groups;
    public FactorCallback editCallback, deleteCallback;
    /**
     * This one dialog field is shared by every row; the factor delete listeners create, show and
     * dismiss it through here.
     */
    public Dialog dialog;

    public FactorGroupAdapter(List<List<FactorModel_Save>> groups, FactorCallback editCallback, FactorCallback deleteCallback) {
        this.groups = groups;
        this.editCallback = editCallback;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowFactorCustomBinding binding = RowFactorCustomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        FactorGroupViewHolder factorGroupViewHolder = new FactorGroupViewHolder(binding);
        return factorGroupViewHolder;
    }

    public class FactorGroupViewHolder extends BaseViewHolder {
        public RowFactorCustomBinding binding;

        public FactorGroupViewHolder(RowFactorCustomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        FactorGroupAdapter getAdapter() {
            return FactorGroupAdapter.this;
        }

        @Override
        public void bind(int position) {
            // The binding's views carry other meanings here: total holds the row number, count
            // holds the title, price holds the date, title holds the sum and subtitle holds the
            // item count.
            binding.total.setText(String.valueOf(position + 1));
            binding.count.setText(groups.get(position).get(0).getFactorTitle());
            PersianCalendar calendar = new PersianCalendar();
            calendar.setTimeInMillis(groups.get(position).get(0).getDate());
            binding.price.setText(calendar.getPersianShortDateTime());

            // Only items whose row state is "normal" (case ignored) and whose amount is non-null
            // are summed. For example, 500 normal, 300 edit and a null-amount normal item give
            // 500.
            long totalAmount = 0;
            List<FactorModel_Save> items = groups.get(position);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getRowState().equalsIgnoreCase("normal")) {
                    if (items.get(i).getAmount() != null) {
                        totalAmount += items.get(i).getAmount();
                    }
                }
            }
            binding.title.setText(AppUtils.formatLongWithSeparators(totalAmount, true));
            binding.subtitle.setText(groups.get(position).size() + " " + "آیتم");

            binding.card.setOnClickListener(view->{ editCallback.onReceive(groups.get(position).get(0)); });
            binding.image.setOnClickListener(new DeleteFactorGroupListener(this,position));

            binding.executePendingBindings();
        }
    }

}
