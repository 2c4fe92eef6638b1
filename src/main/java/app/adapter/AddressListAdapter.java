/*
 * Shows saved addresses as a single-choice list. Each row is bound from the shared addresses list.
 * The row whose index equals selectedPosition is drawn as chosen, and every other row is drawn as
 * unchosen. Tapping a row moves selectedPosition and redraws the whole list, so only one row
 * carries the chosen look at a time. Binding also writes itemPosition and itemClicked onto each
 * model, and both callbacks are handed to every row's data binding for the layout to use.
 */
package app.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;

import app.databinding.AddressRowBinding;
import app.prefs.PrefsHelper;
import app.ui.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter {

    public List<AddressModel_Save> addresses;
    public AddressCallback primaryCallback, secondaryCallback;
    /**
     * Index of the chosen row. It starts at 0, so the first address shows as chosen before any
     * tap.
     */
    public int selectedPosition = 0;

    public AddressListAdapter(List<AddressModel_Save> addresses, AddressCallback primaryCallback, AddressCallback secondaryCallback) {
        this.addresses = new ArrayList<>();
        this.addresses = addresses;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddressRowBinding binding = AddressRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AddressViewHolder(binding, viewType);
    }

    public class AddressViewHolder extends BaseViewHolder {
        public AddressRowBinding binding;

        public AddressViewHolder(AddressRowBinding binding, int viewType) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            AddressModel_Save addressModel = addresses.get(position);
            // The model's row index and chosen flag are rewritten on every bind, so they always
            // follow the current selectedPosition.
            addressModel.itemPosition = position;
            if (selectedPosition == position) {
                addressModel.itemClicked = true;
                binding.circleImage.setImageResource(R.drawable.red_circle);
                Resources resources = binding.getRoot().getResources();
                PrefsHelper.isNightModeState();
                binding.rowContainer.setBackgroundColor(resources.getColor(R.color.grey_transparent_10));
            } else {
                // Colour 0 is fully transparent, which clears a highlight a recycled row may still
                // carry from an earlier bind.
                binding.rowContainer.setBackgroundColor(0);
                binding.circleImage.setImageResource(R.drawable.red_circle_ring);
                addressModel.itemClicked = false;
            }

            binding.rowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    // A full refresh is used because the row that was chosen before, wherever it
                    // is, must also be rebound to lose its highlight.
                    notifyDataSetChanged();
                }
            });
            binding.setAddress(addressModel);
            binding.setAddressCallback(primaryCallback);
            binding.setSecondCallback(secondaryCallback);
            // Applies the binding's variables now, so the row is correct before it is laid out
            // rather than a frame later.
            binding.executePendingBindings();
        }
    }

}
