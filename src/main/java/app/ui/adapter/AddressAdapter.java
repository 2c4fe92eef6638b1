/*
 * Lists saved addresses as single-choice rows in a RecyclerView, with the selected row tracked by
 * index in selectedPosition. Each bind compares the row's position with selectedPosition to set
 * the radio button, the row background and the model's itemClicked flag, so the flags of bound
 * rows follow the selection. A click on a row or on its radio button clears every model's flag,
 * moves selectedPosition and calls notifyDataSetChanged, which rebinds the visible rows to show
 * the new choice.
 */
package app.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;

import app.databinding.StoreAddressRowBinding;
import app.prefs.PrefsHelper;
import app.ui.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with the caller's list by reference, so the adapter
     * reads whatever that list holds at bind time.
     */
    public List<AddressModel_Save> addresses = new ArrayList<>();
    /**
     * Index of the selected row; it starts at 0, so the first address shows as selected until a
     * click moves it.
     */
    public int selectedPosition = 0;

    public AddressAdapter(List<AddressModel_Save> addresses) {
        this.addresses = addresses;
    }

    /**
     * Resets itemClicked on every model, including rows not on screen, because bind only sets the
     * flags of the rows it binds.
     */
    private void clearClicked() {
        for (AddressModel_Save address : addresses) {
            address.itemClicked = false;
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreAddressRowBinding binding = StoreAddressRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AddressViewHolder(binding, viewType);
    }

    public class AddressViewHolder extends BaseViewHolder {

        public StoreAddressRowBinding binding;


        public AddressViewHolder(StoreAddressRowBinding binding, int viewType) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            AddressModel_Save item = addresses.get(position);
            item.itemPosition = position;

            // The selected row gets a checked radio button, the grey_transparent_10 background and
            // itemClicked true; every other row is reset to unchecked, transparent and false, so a
            // recycled row drops an earlier selection.
            if (selectedPosition == position) {
                item.itemClicked = true;
                binding.radioButton.setChecked(true);
                Resources resources = binding.getRoot().getResources();
                PrefsHelper.isNightModeState();
                binding.rootLayout.setBackgroundColor(resources.getColor(R.color.grey_transparent_10));
            } else {
                binding.radioButton.setChecked(false);
                binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                item.itemClicked = false;
            }

            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured bind-time position is used, so it can be stale if the list
                    // changes without a rebind; every model's check is cleared and
                    // notifyDataSetChanged rebinds the rows.
                    clearClicked();
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });

            binding.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a click that leaves the radio button checked moves the selection.
                    if (binding.radioButton.isChecked()) {
                        clearClicked();
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });

            // executePendingBindings applies the new address at once instead of on the next frame,
            // so a recycled row does not briefly show its previous address.
            binding.setAddress(item);
            binding.executePendingBindings();
        }
    }
}
