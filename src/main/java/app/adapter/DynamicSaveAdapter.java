/*
 * Holds a growable list of saved dynamic items, shown one per row in a data-bound layout. Callers
 * append with addItem and shrink the list with truncateItems or clearItems. Each bound row
 * receives its model, stamped with its position, plus the shared callback.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowRoadmapTagBinding;

import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;

import java.util.ArrayList;
import java.util.List;

public class DynamicSaveAdapter extends RecyclerView.Adapter {

    public List<DynamicModel_Save> items = new ArrayList<>();
    public DynamicCallback listener;

    public DynamicSaveAdapter(DynamicCallback listener) {
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    public void addItem(DynamicModel_Save item) {
        items.add(item);
        // Announces only the new last slot: adding to a list of 2 makes getItemCount 3, and index
        // 2 is notified.
        notifyItemInserted(getItemCount() - 1);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes from the end until at most count items remain, so a count of 0 or below empties the
     * list. A count at or above the size removes nothing but still refreshes every row.
     */
    public void truncateItems(int count){
        while (items.size() > count){
            items.remove(items.size() - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    public DynamicModel_Save getLastItem(){
        return items.get(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowRoadmapTagBinding binding = RowRoadmapTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SaveViewHolder(binding);
    }

    public class SaveViewHolder extends BaseViewHolder {
        public RowRoadmapTagBinding binding;

        public SaveViewHolder(RowRoadmapTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int itemPosition) {
            // Writes the index onto the model so the layout and the callback can tell which row it
            // belongs to. The value is rewritten on every bind.
            DynamicModel_Save model = items.get(itemPosition);
            model.itemPosition = itemPosition;
            binding.setModel(model);
            binding.setCallback(listener);

            binding.executePendingBindings();

        }
    }
}
