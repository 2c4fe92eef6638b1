/*
 * Lists rows from parallel lists (ids, names, colors and keys), all indexed by position, with
 * names fixing the count. Each row shows a name, an amount from ids formatted with separators plus
 * a fixed suffix, an icon tinted with the row's color, and a checkbox. The selected list collects
 * the keys of unchecked rows. Unchecking adds the row's key and dims the row, checking again
 * removes the key, and after each change the whole list is passed to callback. Every row starts
 * checked, because selected starts empty.
 */
package app.adapter;

import app.util.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseViewHolder;
import app.databinding.ReportItemBinding;

import com.velvelio.carfriend.mvvm.viewModel.callback.ListOfStringCallback;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectAdapter extends RecyclerView.Adapter {

    public List<Integer> colors;
    public List<String> names, keys;
    public List<Long> ids;
    /**
     * Holds the keys of rows whose checkbox is off. The same list object is passed to callback
     * each time.
     */
    public List<String> selected;
    public ListOfStringCallback callback;

    public MultiSelectAdapter(List<Long> ids, List<String> names, List<Integer> colors, List<String> keys, ListOfStringCallback callback) {
        this.colors = colors;
        this.names = names;
        this.ids = ids;
        this.keys = keys;
        this.callback = callback;
        selected = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // names sets the count, so the other three lists must be at least this long, or bind
        // throws and the exception is caught there.
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseViewHolder) viewHolder).bind(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ReportItemBinding binding = ReportItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
        return new SelectableViewHolder(binding);
    }

    public class SelectableViewHolder extends BaseViewHolder {

        public ReportItemBinding binding;

        public SelectableViewHolder(ReportItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        @Override
        public void bind(int position) {
            try {
                // Opacity and the checkbox are restored from the selected keys on every bind because
                // rows are recycled and may still show an earlier item's state.
                boolean isDeselected = selected.contains(keys.get(position));
                binding.rootLayout.setAlpha(isDeselected ? 0.40f : 1.00f);
                binding.selectCheckBox.setChecked(!isDeselected);
                binding.subtitleText.setText(names.get(position));
                binding.titleText.setText(AppUtils.formatBoxedLongWithSeparators(ids.get(position), false) + " \u062a\u0648\u0645\u0627\u0646");
                binding.iconImage.setColorFilter(colors.get(position), android.graphics.PorterDuff.Mode.SRC_ATOP);

                binding.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At click time isChecked already shows the new state. Checked means the
                        // row was reselected, so the first matching key is removed; unchecked
                        // means it was deselected, so its key is appended.
                        if(binding.selectCheckBox.isChecked()){
                            for (int i = 0; i < selected.size(); i++){
                                if(selected.get(i).equals(keys.get(position))){
                                    selected.remove(i);
                                    break;
                                }
                            }

                            binding.rootLayout.setAlpha(1.00f);
                        } else {
                            selected.add(keys.get(position));
                            binding.rootLayout.setAlpha(0.40f);
                        }
                        callback.onReceive(selected);
                    }
                });

                binding.executePendingBindings();
            } catch (Exception e) {
                // Any failure while binding, such as a shorter parallel list, is only printed, and
                // the row is left partly bound.
                e.printStackTrace();
            }
        }

    }

}
