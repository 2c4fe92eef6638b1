/*
 * Shows saved dynamic items as category cards and opens the vehicle screen for an item when its
 * action button is pressed. The RecyclerView inflates one card binding per holder. bind hands the
 * item to the data-binding layout, attaches the click listener, then flushes pending bindings. The
 * click handler needs the row's context to be a MainActivity.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicModel_Save;

import app.databinding.CardCategoryRowBinding;
import app.ui.holder.BaseViewHolder;

import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter {

    public List<DynamicModel_Save> items;

    public DynamicAdapter(List<DynamicModel_Save> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardCategoryRowBinding listBinding = CardCategoryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DynamicViewHolder(listBinding, viewType);
    }

    public class DynamicViewHolder extends BaseViewHolder {

        public CardCategoryRowBinding binding;

        public DynamicViewHolder(CardCategoryRowBinding parent, int position) {
            super(parent.getRoot());

            binding = parent;
        }

        @Override
        public void bind(int position) {

            // set layout
            binding.setItem(items.get(position));

            // handle action button
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast throws ClassCastException if this list is hosted in any context
                    // other than MainActivity.
                    MainActivity activity = (MainActivity) binding.getRoot().getContext();
                    // The name and uuid are read from items at tap time, using the position given
                    // to this bind call.
                    activity.openVehicleFragment(items.get(position).getName(), true, items.get(position).getUuid(), false);
                }
            });

            // bind to layout
            binding.executePendingBindings();
        }
    }
}
