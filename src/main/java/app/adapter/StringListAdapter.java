/*
 * Shows a list of strings as data-bound rows and reports the index of a tapped row, not its text,
 * to a PositionCallback.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowSimpleListBinding;

import com.velvelio.carfriend.mvvm.viewModel.callback.PositionCallback;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null, because getItemCount calls size on it directly. Rows read it at bind time.
     */
    public List<String> items;
    public PositionCallback listener;

    public StringListAdapter(List<String> items, PositionCallback listener) {
        this.items = items;
        this.listener = listener;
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

        RowSimpleListBinding binding = RowSimpleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(binding);
    }

    public class StringViewHolder extends BaseViewHolder {
        public RowSimpleListBinding binding;

        public StringViewHolder(RowSimpleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Hands the string to the layout's label variable; the layout decides which view
            // displays it.
            binding.setLabel(items.get(position));
            binding.rootFrame.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Sends the index captured when the row was bound; the label text itself is
                    // not passed.
                    listener.onReceive(position);
                }
            });

            // Applies the new label at once, so the row shows its text before RecyclerView lays it
            // out.
            binding.executePendingBindings();

        }
    }
}
