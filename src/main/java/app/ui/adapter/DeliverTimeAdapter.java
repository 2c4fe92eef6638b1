/*
 * Shows delivery time windows as radio rows that allow a single selection. One selectedPosition
 * field is shared by all holders. Clicking either the row or its radio button sets the field and
 * redraws every row, and each bind then checks only the row whose position matches. The first row
 * starts selected, and each bind stores the row index on its model.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.mvvm.network.apiModel.DeliverTimeModel;

import app.databinding.DeliverTimeRowBinding;

import app.ui.holder.BaseViewHolder;

import java.util.List;

public class DeliverTimeAdapter extends RecyclerView.Adapter {

    public List<DeliverTimeModel> deliverTimes;
    /**
     * The default of 0 preselects the first row. The field is public, so outside code can read the
     * chosen index or set it.
     */
    public int selectedPosition = 0;

    public DeliverTimeAdapter(List<DeliverTimeModel> deliverTimes) {
        this.deliverTimes = deliverTimes;
    }

    @Override
    public int getItemCount() {
        return deliverTimes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeliverTimeRowBinding binding = DeliverTimeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeliverTimeViewHolder(binding);
    }

    public class DeliverTimeViewHolder extends BaseViewHolder {

        public DeliverTimeRowBinding binding;

        public DeliverTimeViewHolder(@NonNull DeliverTimeRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            String start;
            String stop;

            // The row index is saved on the model and overwritten on each bind.
            deliverTimes.get(position).itemPostion = position;


            String st = deliverTimes.get(position).getTime_start();
            String ed = deliverTimes.get(position).getTime_end();


            // Times in HH:mm:ss form are shown without the seconds
            String[]res1=deliverTimes.get(position).getTime_start().split(":");
            String[]res2=deliverTimes.get(position).getTime_end().split(":");

            // For example, "08:30:00" splits into three parts and becomes "08:30", while "08:30"
            // splits into two parts and is kept as is. A null start or end time makes split throw.
            if (res1.length==3)
            {
                start = res1[0]+":"+res1[1];
            }
            else
            {
                start=st;
            }

            if (res2.length==3)
            {
                stop = res2[0]+":"+res2[1];
            }
            else
            {
                stop=ed;
            }


            // The label wraps start and stop in fixed text.
            binding.timeText.setText(" ساعت: " + start + " تا " + stop);

            if (selectedPosition == position) {
                binding.radioButton.setChecked(true);
            } else {
                binding.radioButton.setChecked(false);
            }

            // This listener captures the position the row was bound with. A later bind replaces
            // it.
            binding.rootFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    // notifyDataSetChanged rebinds every row, so the row that was checked before
                    // becomes unchecked.
                    notifyDataSetChanged();
                }
            });


            binding.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    notifyDataSetChanged();

                }
            });

            binding.executePendingBindings();

        }
    }
}
