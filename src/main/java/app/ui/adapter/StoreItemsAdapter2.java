/*
 * Displays store items as cards. Each card's width can be a percentage of the width passed in.
 * Title, discount, vendor, price and previous price each show only when non-empty, and the
 * previous price is struck through. A card click passes its item to the callback, and the logo
 * image is loaded through the shared ImageLoader instance.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.mvvm.network.apiModel.StoreItemsModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.StoreItemCallback;

import app.util.AppUtils;


import app.databinding.StoreRowBinding;

import app.ui.holder.BaseViewHolder;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StoreItemsAdapter2 extends RecyclerView.Adapter {


    public List<StoreItemsModel> storeItems;
    public StoreItemCallback callback;
    /**
     * The reference width that item percentages are applied to. The adapter does not change it
     * after construction.
     */
    public int width;

    public StoreItemsAdapter2(int width, List<StoreItemsModel> storeItems, StoreItemCallback callback) {
        this.storeItems = storeItems;
        this.width = width;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return storeItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreRowBinding storeRowBinding = StoreRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StoreItemViewHolder(storeRowBinding);
    }

    public class StoreItemViewHolder extends BaseViewHolder {
        public StoreRowBinding binding;

        public StoreItemViewHolder(@NonNull StoreRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // The item width is given as a percentage of the adapter width
            if (storeItems.get(position).getWidth() != null && !storeItems.get(position).getWidth().isEmpty()) {
                // The width string must be a plain integer, or parseInt throws
                // NumberFormatException. Example: with width 1000 and "45", 1000 * 45 / 100.0F
                // gives 450.0, which is cast to 450. The multiplication happens in int arithmetic
                // before the float division.
                int parseInt = Integer.parseInt(storeItems.get(position).getWidth());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardView.getLayoutParams();

                layoutParams.width = (int) (width * parseInt / 100.0F);
            }
            // When the title is empty, the status text is set to GONE rather than cleared, so
            // whatever text it held stays hidden.
            if (storeItems.get(position).getTitle() != null && !storeItems.get(position).getTitle().isEmpty()) {
                binding.statusText.setVisibility(View.VISIBLE);
                binding.statusText.setText(storeItems.get(position).getTitle());
            } else {
                binding.statusText.setVisibility(View.GONE);
            }

            // The discount text has its own card, which is hidden as a whole when there is no
            // value.
            if (storeItems.get(position).getOff() != null && !storeItems.get(position).getOff().isEmpty()) {
                binding.secondCard.setVisibility(View.VISIBLE);
                binding.nameText.setText(storeItems.get(position).getOff());
            } else {
                binding.secondCard.setVisibility(View.GONE);
            }

            if (storeItems.get(position).getVendor() != null && !storeItems.get(position).getVendor().isEmpty()) {
                binding.frameLayout.setVisibility(View.VISIBLE);
                binding.countText.setText(storeItems.get(position).getVendor());
            } else {
                binding.frameLayout.setVisibility(View.GONE);
            }

            // Long.valueOf throws NumberFormatException if the amount is not a whole number. The
            // formatted value then receives digit separators.
            if (storeItems.get(position).getAmount() != null && !storeItems.get(position).getAmount().isEmpty()) {
                binding.phoneText.setVisibility(View.VISIBLE);
                binding.phoneText.setText(AppUtils.formatBoxedLongWithSeparators(Long.valueOf(storeItems.get(position).getAmount()), true));
            } else {
                binding.phoneText.setVisibility(View.GONE);
            }

            if (storeItems.get(position).getPrevAmount() != null && !storeItems.get(position).getPrevAmount().isEmpty()) {
                binding.addressText.setVisibility(View.VISIBLE);
                binding.addressText.setText(AppUtils.formatBoxedLongWithSeparators(Long.valueOf(storeItems.get(position).getPrevAmount()), true));
                // OR-ing keeps the view's existing paint flags and only adds strike-through.
                binding.addressText.setPaintFlags(binding.addressText.getPaintFlags() |   Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.addressText.setVisibility(View.GONE);
            }

            if (storeItems.get(position).getVendor() != null && !storeItems.get(position).getVendor().isEmpty()) {
                binding.frameLayout.setVisibility(View.VISIBLE);
                binding.countText.setText(storeItems.get(position).getVendor());
            } else {
                binding.frameLayout.setVisibility(View.GONE);
            }



            // A click reports the item found at the bound position when the card is clicked, not a
            // copy taken at bind time.
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(storeItems.get(position));
                }
            });


            // The image is loaded asynchronously. A null or empty URL is handled by ImageLoader's
            // own settings.
            ImageLoader.getInstance().displayImage(storeItems.get(position).getImage(),binding.logoImage);

            binding.executePendingBindings();
        }
    }
}
